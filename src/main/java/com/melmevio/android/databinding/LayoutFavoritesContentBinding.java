/*
 * Binds R.layout.layout_favorites_content, a LinearLayout root holding a RecyclerView and an
 * add-new material button. bind looks up recycler_view and then button_add_new, and throws a
 * NullPointerException naming the first missing id, so a returned binding always has both.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_favorites_content.
 */
public final class LayoutFavoritesContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id recycler_view with LayoutFriendsContentBinding; each binding searches only under
   * its own root, so the two lists stay separate.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton buttonAddNew;

  private LayoutFavoritesContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MaterialButton buttonAddNew) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.buttonAddNew = buttonAddNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoritesContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoritesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_favorites_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoritesContentBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, recycler_view is checked first and is the one named.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.button_add_new;
      MaterialButton buttonAddNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNew == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed; another root type throws
      // ClassCastException here.
      return new LayoutFavoritesContentBinding((LinearLayout) rootView, recyclerView, buttonAddNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
