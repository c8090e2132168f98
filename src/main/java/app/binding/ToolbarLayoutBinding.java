package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Exposes only the ConstraintLayout root; any child has to be found from getRoot().
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ToolbarLayoutBinding(ConstraintLayout rootView, FrameLayout fragmentContainer,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
