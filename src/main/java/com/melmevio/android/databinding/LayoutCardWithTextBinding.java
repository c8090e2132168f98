/*
 * Binds R.layout.layout_card_with_text, whose root must be a MaterialCardView holding an ImageView
 * icon and a TextView label. Only the three-argument inflate exists, so callers always pass a
 * parent and say whether to attach.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.melmevio.android.R;

/**
 * One challenge card of the selector: a label and an icon.
 */
public final class LayoutCardWithTextBinding implements ViewBinding {
  /**
   * Public and final; getRoot returns this same object.
   */
  public final MaterialCardView root;

  public final ImageView icon;

  public final TextView label;

  private LayoutCardWithTextBinding(MaterialCardView root, ImageView icon, TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static LayoutCardWithTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand only on request; parent then has to be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_card_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCardWithTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // Checked first, so a card lacking both children reports icon.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The MaterialCardView cast follows the lookups, so a root of another type fails with
      // ClassCastException only once icon and label were found.
      return new LayoutCardWithTextBinding((MaterialCardView) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
