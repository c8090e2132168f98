/*
 * Binds the fragment_experiment_details layout: a ConstraintLayout root with a toolbar and a
 * RecyclerView. inflate builds the tree and delegates to bind, which resolves both ids in order
 * and throws naming the first one absent.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmevio.android.R;

/**
 * Views of the experiment details screen.
 */
public final class FragmentExperimentDetailsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialToolbar toolbar;

  public final RecyclerView recyclerView;

  private FragmentExperimentDetailsBinding(ConstraintLayout root, MaterialToolbar toolbar, RecyclerView recyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentExperimentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root for bind; addView below attaches
    // it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_experiment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExperimentDetailsBinding bind(View rootView) {
    int id;
    // The toolbar is checked before recycler_view, so a layout missing both reports the toolbar
    // id.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children exist at this point; the root is cast to ConstraintLayout without a check.
      return new FragmentExperimentDetailsBinding((ConstraintLayout) rootView, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
