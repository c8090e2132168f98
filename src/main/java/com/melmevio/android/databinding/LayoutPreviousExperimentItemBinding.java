/*
 * Wraps one row of the previous-experiments list: a title, a subtitle, an on-path percentage label
 * and a progress view. Unlike the annotated bindings, it exposes the root as a public field and
 * offers only the three-argument inflate. That inflate builds the row, attaches it if asked and
 * calls bind, which resolves all four children or throws with the first missing id.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * One row of the previous experiments list.
 */
public final class LayoutPreviousExperimentItemBinding implements ViewBinding {
  /**
   * The same object getRoot returns, made public so callers can reach it without the method.
   */
  public final ConstraintLayout root;

  public final TextView title;

  public final TextView subTitle;

  public final TextView onPathPercent;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup. Callers that need a
   * specific widget must cast it.
   */
  public final View progressBar;

  private LayoutPreviousExperimentItemBinding(ConstraintLayout root, TextView title, TextView subTitle, TextView onPathPercent, View progressBar) {
    this.root = root;
    this.title = title;
    this.subTitle = subTitle;
    this.onPathPercent = onPathPercent;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Carries no null annotations. A null parent is accepted for inflating, but addView throws when
   * attachToParent is true.
   */
  public static LayoutPreviousExperimentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_previous_experiment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPreviousExperimentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.on_path_percent;
      TextView onPathPercent = ViewBindings.findChildViewById(rootView, id);
      if (onPathPercent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the cast throws ClassCastException if the layout
      // root is anything else.
      return new LayoutPreviousExperimentItemBinding((ConstraintLayout) rootView, title, subTitle, onPathPercent, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
