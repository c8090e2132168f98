/*
 * Exposes the timeline layout, whose root is a ViewFlipper holding a RecyclerView, a
 * CircularProgressIndicator and an empty-state TextView. inflate creates the tree from
 * R.layout.fragment_timeline, and bind finds the three children. getRoot returns the ViewFlipper
 * itself, so code that switches between those children works on the root, while the fields give
 * direct access to each child.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_timeline.
 */
public final class FragmentTimelineBinding implements ViewBinding {
  /**
   * The root type is ViewFlipper, and getRoot returns it with that type; bind casts to it, so a
   * layout with another root fails with a ClassCastException.
   */
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView empty;

  private FragmentTimelineBinding(@NonNull ViewFlipper rootView, @NonNull RecyclerView recyclerview, @NonNull CircularProgressIndicator loader, @NonNull TextView empty) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.loader = loader;
    this.empty = empty;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order recyclerview, loader, empty. If loader and empty are both
    // missing, id holds R.id.loader at the break, and only loader is reported.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      return new FragmentTimelineBinding((ViewFlipper) rootView, recyclerview, loader, empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
