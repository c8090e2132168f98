/*
 * Binds a screen made of a ViewFlipper body, a RecyclerView list and a toolbar under a root
 * ConstraintLayout; the views come from the caller, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerFlipperBinding implements ViewBinding {

  /**
   * A reference to the root view returned by {@link #getRoot()}.
   */
  public final ConstraintLayout rootView;

  public final ViewFlipper appBody;

  public final RecyclerView list;

  public final MaterialToolbar toolbar;

  /**
   * The ImageView and the two TextView arguments named binding, binding1 and binding2 are accepted
   * but not stored.
   */
  public RecyclerFlipperBinding(ConstraintLayout rootView,
      ViewFlipper appBody, ImageView binding,
      RecyclerView list, TextView binding1,
      TextView binding2, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBody = appBody;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
