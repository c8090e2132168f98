/*
 * Binds the fragment_enter_friend_code layout: a ConstraintLayout root with a toolbar, an EditText
 * and a MaterialButton. inflate creates the tree and hands it to bind, which checks the three ids
 * in order and either throws on the first absent one or returns a binding whose fields are all
 * non-null.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binding for fragment_enter_friend_code.xml.
 */
public final class FragmentEnterFriendCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final MaterialButton buttonOk;

  private FragmentEnterFriendCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText codeEditText, @NonNull MaterialButton buttonOk) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.codeEditText = codeEditText;
    this.buttonOk = buttonOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterFriendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterFriendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the layout root; attaching is done by addView below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_friend_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterFriendCodeBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    // If code_edit_text is absent, the break leaves id at R.id.code_edit_text and the toolbar
    // already found is simply dropped.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.code_edit_text;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // ClassCastException results here if the layout root is not a ConstraintLayout.
      return new FragmentEnterFriendCodeBinding((ConstraintLayout) rootView, toolbar, codeEditText, buttonOk);
    }
    // The message uses the resource name, not the integer id, so a missing OK button gives one
    // ending in id/button_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
