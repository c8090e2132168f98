/*
 * Wraps the inflated previous-experiments layout in one object with typed references to its
 * toolbar, flipper and list, so callers look each view up only once. inflate builds the view tree
 * and hands it to bind, which checks every required child in turn and either returns the holder or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmevio.android.R;

/**
 * Views of the previous experiments screen; the flipper shows empty, loading or the list.
 */
public final class FragmentAllPrevioiusExperimentsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the view it receives to ConstraintLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public final ViewFlipper flipper;

  public final RecyclerView recyclerView;

  private FragmentAllPrevioiusExperimentsBinding(ConstraintLayout root, MaterialToolbar toolbar, ViewFlipper flipper, RecyclerView recyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.flipper = flipper;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentAllPrevioiusExperimentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params for the root,
    // while attaching is left to the check below; when attachToParent is true, parent must not be
    // null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_all_previoius_experiments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAllPrevioiusExperimentsBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still holds the ID that
      // failed; without a flipper, for example, the message ends with a name of the form
      // package:id/flipper.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAllPrevioiusExperimentsBinding((ConstraintLayout) rootView, toolbar, flipper, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
