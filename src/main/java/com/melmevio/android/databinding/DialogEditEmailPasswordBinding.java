/*
 * Holds typed references to the password field of an inflated FrameLayout. inflate never lets the
 * inflater attach; it adds the root to the parent itself when asked and then calls bind. bind
 * finds the TextInputLayout and then the edit text by id, and throws naming the first one that is
 * missing.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

/**
 * Views of the password dialog shown before an e-mail change.
 */
public final class DialogEditEmailPasswordBinding implements ViewBinding {
  /**
   * Public here, and the same view that getRoot returns.
   */
  public final FrameLayout root;

  public final TextInputLayout password;

  public final TextInputEditText passwordInput;

  private DialogEditEmailPasswordBinding(FrameLayout root, TextInputLayout password, TextInputEditText passwordInput) {
    this.root = root;
    this.password = password;
    this.passwordInput = passwordInput;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static DialogEditEmailPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEditEmailPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_edit_email_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEditEmailPasswordBinding bind(View rootView) {
    int id;
    // A labeled block: any failed lookup breaks out with id still set to the view that was
    // missing.
    missingId: {
      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout or this cast throws.
      return new DialogEditEmailPasswordBinding((FrameLayout) rootView, password, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
