/*
 * Binds the e-mail sign-up form: a toolbar, a LinearLayout content area, four TextInputLayout
 * fields each paired with a TextInputEditText, a FloatingActionButton and an included full-page
 * loader. inflate builds the tree from R.layout.fragment_sign_up_email and passes it to bind,
 * which looks up the twelve views one by one and stops at the first absent one. The private
 * constructor only stores what bind found, so any instance comes from a tree in which every view
 * was present.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

/**
 * Binding for layout fragment_sign_up_email: the name, e-mail and password form with its submit button.
 */
public final class FragmentSignUpEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout content;

  /**
   * Each wrapper is paired with an input: name with nameInput, email with emailInput, password
   * with passwordInput, passwordAgain with passwordAgainInput. The wrapper and the editable text
   * are separate views with separate ids.
   */
  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordAgain;

  @NonNull
  public final TextInputEditText passwordAgainInput;

  /**
   * The field is named fab, but bind fills it from R.id.button_sign_up, so the field name and the
   * layout id do not match.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentSignUpEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout content,
      @NonNull TextInputLayout name,
      @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout email,
      @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout password,
      @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordAgain,
      @NonNull TextInputEditText passwordAgainInput,
      @NonNull FloatingActionButton fab,
      @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.name = name;
    this.nameInput = nameInput;
    this.email = email;
    this.emailInput = emailInput;
    this.password = password;
    this.passwordInput = passwordInput;
    this.passwordAgain = passwordAgain;
    this.passwordAgainInput = passwordAgainInput;
    this.fab = fab;
    this.loaderContainer = loaderContainer;
  }

  /**
   * getRoot narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params taken from the parent
    // without adding it; the addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent. If both email and
    // password were missing, id would hold R.id.email at the break, and only that one would be
    // named.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The input views use ids prefixed with edit_, for example edit_name_input for nameInput,
      // while their wrappers use the bare names.
      id = R.id.edit_name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.edit_email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.edit_password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_again;
      TextInputLayout passwordAgain = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgain == null) {
        break missingId;
      }

      id = R.id.edit_password_again_input;
      TextInputEditText passwordAgainInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainInput == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      // The loader view is wrapped by FullPageLoaderBinding.bind, which resolves the included
      // layout's own views.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a wrong
      // root type surfaces here as a ClassCastException rather than as a missing-view error.
      return new FragmentSignUpEmailBinding((ConstraintLayout) rootView, toolbar, content, name, nameInput, email, emailInput, password, passwordInput, passwordAgain, passwordAgainInput, fab, loaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
