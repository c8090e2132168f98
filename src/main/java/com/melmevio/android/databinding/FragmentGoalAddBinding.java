/*
 * Holds the fragment_goal_add views under a ConstraintLayout root: the goal TextInputLayout, its
 * TextInputEditText and the save button. inflate builds the tree and calls bind, which looks up
 * the three ids in order. It returns the binding only when all three are present, and no nested
 * bindings are involved.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

/**
 * Binding for layout fragment_goal_add: the free-text goal editor and its save button.
 */
public final class FragmentGoalAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored alongside editGoalInput; each is found independently by its own id.
   */
  @NonNull
  public final TextInputLayout editGoal;

  @NonNull
  public final TextInputEditText editGoalInput;

  @NonNull
  public final MaterialButton buttonSave;

  private FragmentGoalAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout editGoal,
      @NonNull TextInputEditText editGoalInput,
      @NonNull MaterialButton buttonSave) {
    this.rootView = rootView;
    this.editGoal = editGoal;
    this.editGoalInput = editGoalInput;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets its layout params apply, and addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.fragment_goal_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentGoalAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error. If edit_goal and button_save are both missing, the
      // message names edit_goal because its lookup breaks first.
      id = R.id.edit_goal;
      TextInputLayout editGoal = ViewBindings.findChildViewById(rootView, id);
      if (editGoal == null) {
        break missingId;
      }

      id = R.id.edit_goal_input;
      TextInputEditText editGoalInput = ViewBindings.findChildViewById(rootView, id);
      if (editGoalInput == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws.
      return new FragmentGoalAddBinding((ConstraintLayout) rootView, editGoal, editGoalInput, buttonSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
