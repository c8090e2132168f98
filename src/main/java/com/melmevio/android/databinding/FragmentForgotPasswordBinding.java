/*
 * Gives typed access to the fragment_forgot_password views: a toolbar, the email TextInputLayout,
 * the reset button and the nested loader binding. Both inflate overloads end in bind, which finds
 * each view by id and wraps the loader view in FullPageLoaderBinding. The instance is built only
 * when every lookup succeeded, and its fields are set once in the private constructor.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

/**
 * Binding for layout fragment_forgot_password: the e-mail field, the reset button and the loader.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the TextInputLayout around the field rather than the edit text itself.
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final MaterialButton buttonForgotPassword;

  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout email,
      @NonNull MaterialButton buttonForgotPassword,
      @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.email = email;
    this.buttonForgotPassword = buttonForgotPassword;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached; the null parent is fine here
    // because addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching is done by hand below.
    // That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.button_forgot_password;
      MaterialButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, toolbar, email, buttonForgotPassword, loaderContainer);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name for the
    // message, for example the reset button's id when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
