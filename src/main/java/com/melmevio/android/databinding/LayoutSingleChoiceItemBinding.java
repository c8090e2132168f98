/*
 * Wraps one picker row whose only child is a MaterialCheckBox. inflate builds the row, attaches it
 * if asked and calls bind, which finds the check box or throws naming its id.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.melmevio.android.R;

/**
 * One row of the item picker: a check box holding the entry's text.
 */
public final class LayoutSingleChoiceItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialCheckBox checkBox;

  private LayoutSingleChoiceItemBinding(ConstraintLayout root, MaterialCheckBox checkBox) {
    this.root = root;
    this.checkBox = checkBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LayoutSingleChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, and the addView below attaches on request. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_single_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSingleChoiceItemBinding bind(View rootView) {
    // With only one view to find, a plain if takes the place of the labeled block the other
    // bindings use. The message is built from the same id.
    int id = R.id.check_box;
    MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
    if (checkBox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, otherwise ClassCastException is thrown.
    return new LayoutSingleChoiceItemBinding((ConstraintLayout) rootView, checkBox);
  }
}
