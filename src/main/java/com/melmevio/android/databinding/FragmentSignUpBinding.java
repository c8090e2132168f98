/*
 * Holds the views of the sign-up screen: a toolbar, three MaterialButtons and an included
 * full-page loader, which is exposed as its own FullPageLoaderBinding. inflate creates the tree
 * from R.layout.fragment_sign_up and delegates to bind, which resolves the children in a fixed
 * order and builds the object only once all five are found. Every field is final and set once in
 * the private constructor, so an instance always refers to a single view tree.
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
import com.melmevio.android.R;

/**
 * Binding for layout fragment_sign_up: the sign-up choices of an anonymous account.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton buttonSignupWithGoogle;

  @NonNull
  public final MaterialButton buttonOtherOptions;

  @NonNull
  public final MaterialButton buttonSignIn;

  /**
   * The loader is exposed as a nested binding rather than as a View, so the views inside the
   * included layout are reached through this field.
   */
  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton buttonSignupWithGoogle,
      @NonNull MaterialButton buttonOtherOptions,
      @NonNull MaterialButton buttonSignIn,
      @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.buttonSignupWithGoogle = buttonSignupWithGoogle;
    this.buttonOtherOptions = buttonOtherOptions;
    this.buttonSignIn = buttonSignIn;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but the view is attached by hand below; that step only
    // works when a non-null parent comes with attachToParent true.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break out of this labeled block leaves id
    // holding the view that was not found, and the code after the block turns it into the message.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button_signup_with_google;
      MaterialButton buttonSignupWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignupWithGoogle == null) {
        break missingId;
      }

      id = R.id.button_other_options;
      MaterialButton buttonOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtherOptions == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      // The included layout's root is found like any other view and then handed to
      // FullPageLoaderBinding.bind, which resolves the views inside it.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      return new FragmentSignUpBinding((ConstraintLayout) rootView, toolbar, buttonSignupWithGoogle, buttonOtherOptions, buttonSignIn, loaderContainer);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing toolbar
    // yields a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
