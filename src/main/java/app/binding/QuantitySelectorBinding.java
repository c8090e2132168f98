/*
 * Gives typed access to the quantity dialog's toolbar, number picker and done button. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each required child by id
 * and throws at the first one that is absent, so a returned binding never holds a null view. The
 * root is cast to LinearLayout, so the layout's top view must be one, or bind fails with a
 * ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_quantity_dialog.
 */
public final class QuantitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private QuantitySelectorBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull NumberPicker picker, @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.picker = picker;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate returns the parent rather than
    // the layout's root, and bind would then search and cast the wrong view. The parent still
    // supplies layout params, and attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_quantity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantitySelectorBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this labelled block leaves it naming the
    // missing view for the message after the block.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new QuantitySelectorBinding((LinearLayout) rootView, toolbar, picker, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
