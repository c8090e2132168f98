/*
 * Gives typed access to the login settings layout: a toolbar and five text views, one for changing
 * the password and four for linking sign-in methods. It offers only the three-argument inflate and
 * carries no nullness annotations. bind still enforces the same rule: each of the six views must
 * be found, or an exception names the first missing id.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmevio.android.R;

/**
 * Views of the login settings screen.
 */
public final class FragmentLoginSettingsBinding implements ViewBinding {
  /**
   * Exposed as a public field as well as through getRoot; both return the same ConstraintLayout.
   */
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public final TextView changePassword;

  public final TextView changeLinkEmail;

  public final TextView changeLinkWithApple;

  public final TextView changeLinkWithFacebook;

  public final TextView changeLinkWithGoogle;

  private FragmentLoginSettingsBinding(ConstraintLayout root, MaterialToolbar toolbar, TextView changePassword, TextView changeLinkEmail, TextView changeLinkWithApple, TextView changeLinkWithFacebook, TextView changeLinkWithGoogle) {
    this.root = root;
    this.toolbar = toolbar;
    this.changePassword = changePassword;
    this.changeLinkEmail = changeLinkEmail;
    this.changeLinkWithApple = changeLinkWithApple;
    this.changeLinkWithFacebook = changeLinkWithFacebook;
    this.changeLinkWithGoogle = changeLinkWithGoogle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentLoginSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, which receives the root on the next line.
    // With false, the root is returned detached.
    View root = inflater.inflate(R.layout.fragment_login_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginSettingsBinding bind(View rootView) {
    int id;
    // The checks run toolbar first, then change_password, then the four link views. If the apple
    // and google views are both absent, change_link_with_apple is the id reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.change_password;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_link_email;
      TextView changeLinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeLinkEmail == null) {
        break missingId;
      }

      id = R.id.change_link_with_apple;
      TextView changeLinkWithApple = ViewBindings.findChildViewById(rootView, id);
      if (changeLinkWithApple == null) {
        break missingId;
      }

      id = R.id.change_link_with_facebook;
      TextView changeLinkWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (changeLinkWithFacebook == null) {
        break missingId;
      }

      id = R.id.change_link_with_google;
      TextView changeLinkWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (changeLinkWithGoogle == null) {
        break missingId;
      }

      // The cast requires fragment_login_settings to have a ConstraintLayout root.
      return new FragmentLoginSettingsBinding((ConstraintLayout) rootView, toolbar, changePassword, changeLinkEmail, changeLinkWithApple, changeLinkWithFacebook, changeLinkWithGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
