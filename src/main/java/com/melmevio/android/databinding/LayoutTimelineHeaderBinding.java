/*
 * Gives typed access to a timeline header: its root LinearLayout and two TextViews, goal and
 * experiment. Both inflate overloads hand the inflated root to bind. bind looks up each child by
 * id and returns a binding holding all of them, or throws naming the first id it could not find.
 * Calling bind on an existing view adds nothing to the hierarchy; it only keeps references.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_timeline_header.
 */
public final class LayoutTimelineHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView experiment;

  private LayoutTimelineHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView goal, @NonNull TextView experiment) {
    this.rootView = rootView;
    this.goal = goal;
    this.experiment = experiment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent can supply layout params while the attach is done
    // explicitly below; that way both paths hand bind the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.layout_timeline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goal;
      TextView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.experiment;
      TextView experiment = ViewBindings.findChildViewById(rootView, id);
      if (experiment == null) {
        break missingId;
      }

      return new LayoutTimelineHeaderBinding((LinearLayout) rootView, goal, experiment);
    }
    // id still holds the last id tried, so if goal was found but experiment was not, the message
    // names the experiment id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
