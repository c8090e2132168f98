/*
 * Holds typed references to the toolbar, question field, multiple-selection switch and list of a
 * layout rooted at a LinearLayout. inflate inflates without attaching and, when asked, adds the
 * root to the parent itself before calling bind. bind checks the four children in a fixed order
 * and returns a binding only when every one is present.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_add_obri_ren.
 */
public final class FragmentAddObriRenBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final SwitchMaterial switchMultipleSelection;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAddObriRenBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText editQuestion, @NonNull SwitchMaterial switchMultipleSelection, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editQuestion = editQuestion;
    this.switchMultipleSelection = switchMultipleSelection;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddObriRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddObriRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params even though it is not attached here; a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_add_obri_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddObriRenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, edit_question, switch_multiple_selection, recycler_view; the first one
    // missing stops the block, so only that one is reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_question;
      EditText editQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editQuestion == null) {
        break missingId;
      }

      id = R.id.switch_multiple_selection;
      SwitchMaterial switchMultipleSelection = ViewBindings.findChildViewById(rootView, id);
      if (switchMultipleSelection == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentAddObriRenBinding((LinearLayout) rootView, toolbar, editQuestion, switchMultipleSelection, recyclerView);
    }
    // Example: with the toolbar found and edit_question absent, id holds R.id.edit_question and
    // the message ends in its full resource name, in the form package:id/edit_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
