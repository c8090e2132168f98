/*
 * Gives typed access to the custom quantity dialog's toolbar, text field, quantity label, close
 * button and done button. inflate builds the layout and hands its root to bind, and a caller
 * holding an already inflated view can call bind directly. bind checks the five ids in a fixed
 * order and throws at the first missing one, so a binding either has every view or is never
 * created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;
import com.melmevio.android.android.ui.common.FixedKeyboardEditText;

/**
 * Binds the views of R.layout.fragment_quantity_custom_dialog.
 */
public final class QuantitySelectorCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FixedKeyboardEditText editText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Only bind calls this, and only after each view has been checked for null.
   */
  private QuantitySelectorCustomBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FixedKeyboardEditText editText, @NonNull TextView quantityText, @NonNull MaterialButton closeButton, @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editText = editText;
    this.quantityText = quantityText;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantitySelectorCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantitySelectorCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root, which bind
    // needs. The parent only supplies layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_quantity_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantitySelectorCustomBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first missing view. If quantity_text and done_button are both absent, the
    // message names only quantity_text, because id still holds it when the block is left.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_text;
      FixedKeyboardEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new QuantitySelectorCustomBinding((LinearLayout) rootView, toolbar, editText, quantityText, closeButton, doneButton);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/quantity_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
