/*
 * Holds typed references to the toolbar, the description field and three buttons, two of them done
 * buttons, of a layout rooted at a LinearLayout. Both inflate overloads end in bind, the short one
 * with no parent. The long one inflates unattached and adds the root itself when asked. bind
 * requires all five children and fails on the first one it cannot find.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_add_qa_answer.
 */
public final class FragmentAddQaAnswerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonDoneBottom;

  private FragmentAddQaAnswerBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText editDescription, @NonNull MaterialButton buttonDone, @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonDoneBottom) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editDescription = editDescription;
    this.buttonDone = buttonDone;
    this.buttonDelete = buttonDelete;
    this.buttonDoneBottom = buttonDoneBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddQaAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddQaAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; the root is then added by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_qa_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddQaAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The checks run toolbar, edit_description, button_done, button_delete, button_done_bottom; id
    // always holds the id last tried, which is the missing one on a break.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_description;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.button_done;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_done_bottom;
      MaterialButton buttonDoneBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneBottom == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new FragmentAddQaAnswerBinding((LinearLayout) rootView, toolbar, editDescription, buttonDone, buttonDelete, buttonDoneBottom);
    }
    // Example: if button_delete is the first one absent, the thrown message names button_delete's
    // resource name, even when button_done_bottom is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
