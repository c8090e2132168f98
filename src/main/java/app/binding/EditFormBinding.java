/*
 * Bundles the views of an edit form under a root ConstraintLayout: the cancel, save and confirm
 * buttons, a text input and a toolbar, all taken ready-made from the caller.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class EditFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button cancelButton;

  public final MaterialButton saveButton;

  public final Button confirmButton;

  public final EditText input;

  public final MaterialToolbar toolbar;

  /**
   * divider, leadingIcon and legalPrefix are accepted but not stored; cancelButton and
   * confirmButton share the Button type, so only argument order decides which is which.
   */
  public EditFormBinding(ConstraintLayout rootView, Button cancelButton,
      MaterialButton saveButton, Button confirmButton, View divider,
      EditText input, ImageView leadingIcon, TextView legalPrefix,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.confirmButton = confirmButton;
    this.input = input;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
