/*
 * Binds a screen that groups sign-in options in sections. First a password section: divider,
 * description, current password field, edit text, and reset and forgot buttons. Then a divider,
 * description and button triple each for Apple, Facebook and Google, plus a nested loader. inflate
 * builds the tree, and bind resolves seventeen children in that grouped order. The instance exists
 * only if every lookup succeeds, so no field is null.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

/**
 * Views of the reset path screen.
 */
public final class FragmentResetPathBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  /**
   * Typed as a plain View, because bind only needs it found, not a particular widget; the same
   * holds for the other dividers.
   */
  public final View passwordDivider;

  public final TextView passwordDescription;

  public final TextInputLayout currentPassword;

  /**
   * Unlike currentPassword, this is an edit text rather than a TextInputLayout, so its text is
   * read from this field directly.
   */
  public final TextInputEditText password;

  public final MaterialButton buttonReset;

  public final MaterialButton buttonForgotPassword;

  public final View appleDivider;

  public final TextView appleDescription;

  public final MaterialButton buttonSigninWithApple;

  public final View facebookDivider;

  public final TextView facebookDescription;

  public final MaterialButton buttonSigninWithFacebook;

  public final View googleDivider;

  public final TextView googleDescription;

  public final MaterialButton buttonSigninWithGoogle;

  /**
   * A nested binding created in bind from the view with id loader_container.
   */
  public final FullPageLoaderBinding loaderContainer;

  private FragmentResetPathBinding(ConstraintLayout root, MaterialToolbar toolbar, View passwordDivider, TextView passwordDescription, TextInputLayout currentPassword, TextInputEditText password, MaterialButton buttonReset, MaterialButton buttonForgotPassword, View appleDivider, TextView appleDescription, MaterialButton buttonSigninWithApple, View facebookDivider, TextView facebookDescription, MaterialButton buttonSigninWithFacebook, View googleDivider, TextView googleDescription, MaterialButton buttonSigninWithGoogle, FullPageLoaderBinding loaderContainer) {
    this.root = root;
    this.toolbar = toolbar;
    this.passwordDivider = passwordDivider;
    this.passwordDescription = passwordDescription;
    this.currentPassword = currentPassword;
    this.password = password;
    this.buttonReset = buttonReset;
    this.buttonForgotPassword = buttonForgotPassword;
    this.appleDivider = appleDivider;
    this.appleDescription = appleDescription;
    this.buttonSigninWithApple = buttonSigninWithApple;
    this.facebookDivider = facebookDivider;
    this.facebookDescription = facebookDescription;
    this.buttonSigninWithFacebook = buttonSigninWithFacebook;
    this.googleDivider = googleDivider;
    this.googleDescription = googleDescription;
    this.buttonSigninWithGoogle = buttonSigninWithGoogle;
    this.loaderContainer = loaderContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentResetPathBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent; with false, the root is only given layout
    // parameters for parent and returned detached.
    View root = inflater.inflate(R.layout.fragment_reset_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResetPathBinding bind(View rootView) {
    int id;
    // The seventeen lookups run in the order below. A missing Facebook view is reported only if
    // every password and Apple view before it was found.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.password_divider;
      View passwordDivider = ViewBindings.findChildViewById(rootView, id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.password_description;
      TextView passwordDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordDescription == null) {
        break missingId;
      }

      id = R.id.current_password;
      TextInputLayout currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      // The generic lookup is assigned to TextInputEditText, so the view with id password must be
      // that type or a subclass. A view of another type under this id would fail with a
      // ClassCastException rather than reach the missingId message.
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.button_reset;
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      // Each provider group is checked divider, then description, then button. So a missing Apple
      // divider is named before a missing Apple button.
      id = R.id.apple_divider;
      View appleDivider = ViewBindings.findChildViewById(rootView, id);
      if (appleDivider == null) {
        break missingId;
      }

      id = R.id.apple_description;
      TextView appleDescription = ViewBindings.findChildViewById(rootView, id);
      if (appleDescription == null) {
        break missingId;
      }

      id = R.id.button_signin_with_apple;
      MaterialButton buttonSigninWithApple = ViewBindings.findChildViewById(rootView, id);
      if (buttonSigninWithApple == null) {
        break missingId;
      }

      id = R.id.facebook_divider;
      View facebookDivider = ViewBindings.findChildViewById(rootView, id);
      if (facebookDivider == null) {
        break missingId;
      }

      id = R.id.facebook_description;
      TextView facebookDescription = ViewBindings.findChildViewById(rootView, id);
      if (facebookDescription == null) {
        break missingId;
      }

      id = R.id.button_signin_with_facebook;
      MaterialButton buttonSigninWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonSigninWithFacebook == null) {
        break missingId;
      }

      id = R.id.google_divider;
      View googleDivider = ViewBindings.findChildViewById(rootView, id);
      if (googleDivider == null) {
        break missingId;
      }

      id = R.id.google_description;
      TextView googleDescription = ViewBindings.findChildViewById(rootView, id);
      if (googleDescription == null) {
        break missingId;
      }

      id = R.id.button_signin_with_google;
      MaterialButton buttonSigninWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSigninWithGoogle == null) {
        break missingId;
      }

      // The loader is looked up last, under the underscored id loader_container.
      id = R.id.loader_container;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      // Anything thrown inside FullPageLoaderBinding.bind propagates directly and bypasses the
      // missingId message.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // The cast requires fragment_reset_path to have a ConstraintLayout root.
      return new FragmentResetPathBinding((ConstraintLayout) rootView, toolbar, passwordDivider, passwordDescription, currentPassword, password, buttonReset, buttonForgotPassword, appleDivider, appleDescription, buttonSigninWithApple, facebookDivider, facebookDescription, buttonSigninWithFacebook, googleDivider, googleDescription, buttonSigninWithGoogle, loaderContainer);
    }
    // Reached only by a break out of the block above, with id holding the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
