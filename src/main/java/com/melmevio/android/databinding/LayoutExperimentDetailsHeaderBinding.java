/*
 * Binds R.layout.layout_experiment_details_header: a ConstraintLayout root with an avatar image, a
 * goal TextInputLayout and its TextInputEditText, four TextViews and a material button. inflate
 * hands the root to bind, which resolves the eight children in a fixed order, then casts the root
 * and builds the object. The first id it cannot find aborts with a NullPointerException, so every
 * field of a returned binding refers to a real view.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmevio.android.R;

/**
 * Header row of the experiment details grid.
 */
public final class LayoutExperimentDetailsHeaderBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView avatar;

  /**
   * goal and editGoalInput are found separately from the root, so bind does not check that the
   * edit field lies inside goal; both only have to be somewhere under the root.
   */
  public final TextInputLayout goal;

  public final TextInputEditText editGoalInput;

  public final TextView currentExperimentName;

  public final TextView currentExperimentStarted;

  public final TextView onPathPercentage;

  public final TextView allMealsCount;

  public final MaterialButton buttonEndExperiment;

  private LayoutExperimentDetailsHeaderBinding(ConstraintLayout root, ImageView avatar, TextInputLayout goal, TextInputEditText editGoalInput, TextView currentExperimentName, TextView currentExperimentStarted, TextView onPathPercentage, TextView allMealsCount, MaterialButton buttonEndExperiment) {
    this.root = root;
    this.avatar = avatar;
    this.goal = goal;
    this.editGoalInput = editGoalInput;
    this.currentExperimentName = currentExperimentName;
    this.currentExperimentStarted = currentExperimentStarted;
    this.onPathPercentage = onPathPercentage;
    this.allMealsCount = allMealsCount;
    this.buttonEndExperiment = buttonEndExperiment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LayoutExperimentDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Only a three-argument inflate exists; the root is inflated unattached and added by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_experiment_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutExperimentDetailsHeaderBinding bind(View rootView) {
    int id;
    // The order runs avatar, goal, edit_goal_input, the four text views, then
    // button_end_experiment. If edit_goal_input and all_meals_count are both absent, the message
    // names edit_goal_input.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.goal;
      TextInputLayout goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.edit_goal_input;
      // Typed as TextInputEditText, so a plain EditText under this id would fail the assignment
      // with ClassCastException.
      TextInputEditText editGoalInput = ViewBindings.findChildViewById(rootView, id);
      if (editGoalInput == null) {
        break missingId;
      }

      id = R.id.current_experiment_name;
      TextView currentExperimentName = ViewBindings.findChildViewById(rootView, id);
      if (currentExperimentName == null) {
        break missingId;
      }

      id = R.id.current_experiment_started;
      TextView currentExperimentStarted = ViewBindings.findChildViewById(rootView, id);
      if (currentExperimentStarted == null) {
        break missingId;
      }

      id = R.id.on_path_percentage;
      TextView onPathPercentage = ViewBindings.findChildViewById(rootView, id);
      if (onPathPercentage == null) {
        break missingId;
      }

      id = R.id.all_meals_count;
      TextView allMealsCount = ViewBindings.findChildViewById(rootView, id);
      if (allMealsCount == null) {
        break missingId;
      }

      id = R.id.button_end_experiment;
      MaterialButton buttonEndExperiment = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndExperiment == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed.
      return new LayoutExperimentDetailsHeaderBinding((ConstraintLayout) rootView, avatar, goal, editGoalInput, currentExperimentName, currentExperimentStarted, onPathPercentage, allMealsCount, buttonEndExperiment);
    }
    // The message uses the full package:id/entry resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
