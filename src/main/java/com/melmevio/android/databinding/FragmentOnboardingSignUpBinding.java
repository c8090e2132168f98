/*
 * Lets code reach the three buttons and the loader of the onboarding sign-up layout without id
 * lookups. The inflate overloads build the tree and call bind, which resolves the children in
 * order. The private constructor runs only when all four are present. This layout is bound without
 * a toolbar, so the lookups start with the email button.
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
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binding for layout fragment_onboarding_sign_up: the sign-up choices at the end of onboarding.
 */
public final class FragmentOnboardingSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignupWithEmail;

  @NonNull
  public final MaterialButton buttonSignupWithGoogle;

  @NonNull
  public final MaterialButton buttonSignIn;

  /**
   * Stored as a binding built by FullPageLoaderBinding.bind rather than as the container view.
   */
  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentOnboardingSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignupWithEmail,
      @NonNull MaterialButton buttonSignupWithGoogle,
      @NonNull MaterialButton buttonSignIn,
      @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.buttonSignupWithEmail = buttonSignupWithEmail;
    this.buttonSignupWithGoogle = buttonSignupWithGoogle;
    this.buttonSignIn = buttonSignIn;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it on the next
    // line.
    View root = inflater.inflate(R.layout.fragment_onboarding_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentOnboardingSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are checked in this order: email button, Google button, sign-in button, loader. With
    // both the Google and sign-in buttons missing, the message names button_signup_with_google.
    missingId: {
      id = R.id.button_signup_with_email;
      MaterialButton buttonSignupWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignupWithEmail == null) {
        break missingId;
      }

      id = R.id.button_signup_with_google;
      MaterialButton buttonSignupWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignupWithGoogle == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      // Looked up as a plain View, because its binding is created from it below. The id is the
      // camel-case R.id.loaderContainer.
      id = R.id.loaderContainer;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      // Errors raised inside FullPageLoaderBinding.bind are not routed through missingId and reach
      // the caller unchanged.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // Needs a ConstraintLayout root in fragment_onboarding_sign_up for this cast.
      return new FragmentOnboardingSignUpBinding((ConstraintLayout) rootView, buttonSignupWithEmail, buttonSignupWithGoogle, buttonSignIn, loaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
