/*
 * Exposes the fragment_goal_selector title TextView and the goalsContainer LinearLayout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which requires both ids to resolve
 * before constructing the binding.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binding for layout fragment_goal_selector: the title and the list of goals to choose from.
 */
public final class FragmentGoalSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as LinearLayout, so the view with id goals_container must be one, or the assignment from
   * findChildViewById throws ClassCastException.
   */
  @NonNull
  public final LinearLayout goalsContainer;

  private FragmentGoalSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title,
      @NonNull LinearLayout goalsContainer) {
    this.rootView = rootView;
    this.title = title;
    this.goalsContainer = goalsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the attachToParent branch never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goal_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentGoalSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when title was found; a missing goals_container leaves id on this value for
      // the message below.
      id = R.id.goals_container;
      LinearLayout goalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalsContainer == null) {
        break missingId;
      }

      return new FragmentGoalSelectorBinding((ConstraintLayout) rootView, title, goalsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
