/*
 * Binds a toolbar and a fragment container, found by id inside a ConstraintLayout root. bind
 * checks both and either builds the binding or throws an exception naming the absent view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import com.melmevio.android.R;

/**
 * Binds a screen with a toolbar above a fragment container (the settings list).
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public ToolbarLayoutBinding(ConstraintLayout rootView, FrameLayout fragmentContainer,
      MaterialToolbar toolbar) {
    this.root = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ToolbarLayoutBinding bind(View rootView) {
    int id;
    // The labeled block lets either failed lookup jump straight to the error path with id still
    // holding the id that was not found; reaching the return means both views exist.
    missingId: {
      // The container is found by a platform id from android.R, not by one of the app's own
      // resource ids.
      id = android.R.id.list_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((ConstraintLayout) rootView, fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
