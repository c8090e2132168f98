/*
 * Collects the fragment_link_auth_provider views: a toolbar, a description text, three
 * TextInputLayouts, link and unlink MaterialButtons for four sign-in providers, and the nested
 * loader binding. Both inflate overloads end in bind, which looks up fourteen ids one after
 * another. It constructs the object only after every lookup succeeds, so all fields are non-null
 * once built. A missing id stops the sequence at once and becomes a NullPointerException carrying
 * that id's resource name. The private constructor keeps bind as the only way to create an
 * instance.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
 * Binding for layout fragment_link_auth_provider: the provider description, the e-mail fields and the link and unlink buttons.
 */
public final class FragmentLinkAuthProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView description;

  /**
   * email, password and passwordAgain are TextInputLayout wrappers, not the edit texts inside
   * them, so text and error state go through these containers.
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputLayout passwordAgain;

  /**
   * Eight buttons follow, a link and an unlink button for each of email, Google, Facebook and
   * Apple. All eight are always bound, and this class does not change their visibility.
   */
  @NonNull
  public final MaterialButton buttonLinkEmail;

  @NonNull
  public final MaterialButton buttonLinkGoogle;

  @NonNull
  public final MaterialButton buttonLinkFacebook;

  @NonNull
  public final MaterialButton buttonLinkApple;

  @NonNull
  public final MaterialButton buttonUnlinkEmail;

  @NonNull
  public final MaterialButton buttonUnlinkGoogle;

  @NonNull
  public final MaterialButton buttonUnlinkFacebook;

  @NonNull
  public final MaterialButton buttonUnlinkApple;

  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  /**
   * Parameter order mirrors the field order and the lookup order in bind. The eight MaterialButton
   * arguments can be swapped without a compile error, so their order must be kept by hand.
   */
  private FragmentLinkAuthProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView description,
      @NonNull TextInputLayout email,
      @NonNull TextInputLayout password,
      @NonNull TextInputLayout passwordAgain,
      @NonNull MaterialButton buttonLinkEmail,
      @NonNull MaterialButton buttonLinkGoogle,
      @NonNull MaterialButton buttonLinkFacebook,
      @NonNull MaterialButton buttonLinkApple,
      @NonNull MaterialButton buttonUnlinkEmail,
      @NonNull MaterialButton buttonUnlinkGoogle,
      @NonNull MaterialButton buttonUnlinkFacebook,
      @NonNull MaterialButton buttonUnlinkApple,
      @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.description = description;
    this.email = email;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.buttonLinkEmail = buttonLinkEmail;
    this.buttonLinkGoogle = buttonLinkGoogle;
    this.buttonLinkFacebook = buttonLinkFacebook;
    this.buttonLinkApple = buttonLinkApple;
    this.buttonUnlinkEmail = buttonUnlinkEmail;
    this.buttonUnlinkGoogle = buttonUnlinkGoogle;
    this.buttonUnlinkFacebook = buttonUnlinkFacebook;
    this.buttonUnlinkApple = buttonUnlinkApple;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkAuthProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attachToParent branch never runs and no container's
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkAuthProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_link_auth_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentLinkAuthProviderBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen sequential lookups, the first missing id wins. If password is absent, the
    // three lookups before it succeed, id is left at R.id.password, and the remaining ten are
    // skipped.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.password_again;
      TextInputLayout passwordAgain = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgain == null) {
        break missingId;
      }

      // The link buttons are looked up in the order email, Google, Facebook, Apple, and the unlink
      // buttons follow in the same provider order.
      id = R.id.button_link_email;
      MaterialButton buttonLinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkEmail == null) {
        break missingId;
      }

      id = R.id.button_link_google;
      MaterialButton buttonLinkGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkGoogle == null) {
        break missingId;
      }

      id = R.id.button_link_facebook;
      MaterialButton buttonLinkFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkFacebook == null) {
        break missingId;
      }

      id = R.id.button_link_apple;
      MaterialButton buttonLinkApple = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkApple == null) {
        break missingId;
      }

      id = R.id.button_unlink_email;
      MaterialButton buttonUnlinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlinkEmail == null) {
        break missingId;
      }

      id = R.id.button_unlink_google;
      MaterialButton buttonUnlinkGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlinkGoogle == null) {
        break missingId;
      }

      id = R.id.button_unlink_facebook;
      MaterialButton buttonUnlinkFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlinkFacebook == null) {
        break missingId;
      }

      id = R.id.button_unlink_apple;
      MaterialButton buttonUnlinkApple = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlinkApple == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      // The loader is the only nested binding here; whatever FullPageLoaderBinding.bind throws
      // passes out of this method unchanged.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // Reached only when none of the fourteen lookups broke out. The cast needs a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentLinkAuthProviderBinding((ConstraintLayout) rootView, toolbar, description, email, password, passwordAgain, buttonLinkEmail, buttonLinkGoogle, buttonLinkFacebook, buttonLinkApple, buttonUnlinkEmail, buttonUnlinkGoogle, buttonUnlinkFacebook, buttonUnlinkApple, loaderContainer);
    }
    // getResourceName turns the int id held at the break into its qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
