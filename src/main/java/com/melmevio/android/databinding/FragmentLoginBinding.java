/*
 * Turns the login screen's layout into typed fields: a toolbar, email and password input layouts,
 * four buttons, a constraint group and a nested loader binding. inflate builds the view tree, and
 * bind looks up the nine children in a fixed order. Only when all nine are found does the private
 * constructor run, so no field of a built instance is null.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

/**
 * Binding for layout fragment_login: the login form, its provider buttons and the loader.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final MaterialButton buttonForgotPassword;

  @NonNull
  public final MaterialButton buttonSignin;

  @NonNull
  public final MaterialButton buttonSigninWithGoogle;

  @NonNull
  public final MaterialButton buttonSigninWithApple;

  /**
   * A ConstraintLayout Group refers to other views by id, so changing its visibility affects the
   * views it lists in the layout rather than a container of its own.
   */
  @NonNull
  public final Group emailGroup;

  /**
   * Held as a nested binding rather than a plain View. bind builds it from the view found under
   * R.id.loaderContainer.
   */
  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout email,
      @NonNull TextInputLayout password,
      @NonNull MaterialButton buttonForgotPassword,
      @NonNull MaterialButton buttonSignin,
      @NonNull MaterialButton buttonSigninWithGoogle,
      @NonNull MaterialButton buttonSigninWithApple,
      @NonNull Group emailGroup,
      @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.email = email;
    this.password = password;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonSignin = buttonSignin;
    this.buttonSigninWithGoogle = buttonSigninWithGoogle;
    this.buttonSigninWithApple = buttonSigninWithApple;
    this.emailGroup = emailGroup;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for the root's layout parameters. With attachToParent true, parent must
    // be non-null, since the root is added to it on the next line.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The order below decides which id the message reports. If both email and password are absent,
    // only email is named, because the block is left at the first miss.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_signin;
      MaterialButton buttonSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignin == null) {
        break missingId;
      }

      id = R.id.button_signin_with_google;
      MaterialButton buttonSigninWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSigninWithGoogle == null) {
        break missingId;
      }

      id = R.id.button_signin_with_apple;
      MaterialButton buttonSigninWithApple = ViewBindings.findChildViewById(rootView, id);
      if (buttonSigninWithApple == null) {
        break missingId;
      }

      id = R.id.email_group;
      Group emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      // This lookup is spelled R.id.loaderContainer, in camel case, and must match the android:id
      // of the loader view in fragment_login exactly.
      id = R.id.loaderContainer;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      // Only a missing container goes through missingId. An exception raised inside
      // FullPageLoaderBinding.bind is not caught here and reaches the caller unchanged.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // The root is cast to ConstraintLayout, so fragment_login must have a ConstraintLayout at
      // its top.
      return new FragmentLoginBinding((ConstraintLayout) rootView, toolbar, email, password, buttonForgotPassword, buttonSignin, buttonSigninWithGoogle, buttonSigninWithApple, emailGroup, loaderContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // entry was missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
