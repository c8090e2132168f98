/*
 * Binds R.layout.layout_experiment_meal_item, a ConstraintLayout root holding an ImageView image
 * and a view named dot. bind finds image and then dot, and throws a NullPointerException naming
 * the first one absent.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * One meal photo of the experiment details grid, with a dot telling on or off the path.
 */
public final class LayoutExperimentMealItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView image;

  /**
   * Typed only as View, so any view class under the id dot is accepted.
   */
  public final View dot;

  private LayoutExperimentMealItemBinding(ConstraintLayout root, ImageView image, View dot) {
    this.root = root;
    this.image = image;
    this.dot = dot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LayoutExperimentMealItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand only on request; parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_experiment_meal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutExperimentMealItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // Looked up first, so an item missing both children reports image.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException once both
      // lookups succeed.
      return new LayoutExperimentMealItemBinding((ConstraintLayout) rootView, image, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
