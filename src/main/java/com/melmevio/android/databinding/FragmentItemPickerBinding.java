/*
 * Binds fragment_item_picker into a ConstraintLayout root with a save button, a RecyclerView and a
 * toolbar. The only entry points are the three-argument inflate and bind. bind resolves the ids in
 * the order save button, recycler view, toolbar, and that order decides which id the exception
 * names when several are missing.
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
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Fields are public, final and carry no nullability annotations, but bind constructs the object
 * only once each lookup has returned non-null.
 */
public final class FragmentItemPickerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton buttonSave;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  private FragmentItemPickerBinding(ConstraintLayout root, MaterialButton buttonSave,
      RecyclerView recyclerView, MaterialToolbar toolbar) {
    this.root = root;
    this.buttonSave = buttonSave;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentItemPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Callers passing true must supply a parent, and there is no overload that omits these
    // arguments.
    View root = inflater.inflate(R.layout.fragment_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentItemPickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view itself is cast rather than looked up, so it needs no id.
      return new FragmentItemPickerBinding((ConstraintLayout) rootView, buttonSave, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
