/*
 * Holds typed references to the views of the fragment_change_password layout so callers need not
 * look them up by id. A caller either calls inflate, which creates the layout and then delegates
 * to bind, or calls bind on an existing view tree. bind resolves each required view in a fixed
 * order and fails on the first one absent, so an instance only exists when every field is
 * non-null. The object holds no state beyond these final references.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

/**
 * Views of the change password screen.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public final TextInputLayout currentPassword;

  public final TextInputLayout password;

  public final TextInputLayout passwordAgain;

  public final MaterialButton buttonSave;

  public final MaterialButton buttonForgotPassword;

  /**
   * Not a view but the nested binding for the loader container, built by bind from the view found
   * under R.id.loader_container.
   */
  public final FullPageLoaderBinding loaderContainer;

  private FragmentChangePasswordBinding(ConstraintLayout root, MaterialToolbar toolbar, TextInputLayout currentPassword, TextInputLayout password, TextInputLayout passwordAgain, MaterialButton buttonSave, MaterialButton buttonForgotPassword, FullPageLoaderBinding loaderContainer) {
    this.root = root;
    this.toolbar = toolbar;
    this.currentPassword = currentPassword;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.buttonSave = buttonSave;
    this.buttonForgotPassword = buttonForgotPassword;
    this.loaderContainer = loaderContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching it;
    // attachment, if asked, is done by hand just below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChangePasswordBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // view; for example a layout lacking current_password stops there with id equal to
    // R.id.current_password, and the toolbar found earlier is discarded.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.current_password;
      TextInputLayout currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_again;
      TextInputLayout passwordAgain = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgain == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.loader_container;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, toolbar, currentPassword, password, passwordAgain, buttonSave, buttonForgotPassword, loaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
