/*
 * Binds R.layout.layout_favorites_empty, a LinearLayout root with a single material button under
 * button_add. bind throws a NullPointerException naming button_add when that button is absent.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_favorites_empty.
 */
public final class LayoutFavoritesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once bind returns, since construction happens only after the lookup succeeds.
   */
  @NonNull
  public final MaterialButton buttonAdd;

  private LayoutFavoritesEmptyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonAdd) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoritesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoritesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_favorites_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoritesEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_add;
      // The result must be a MaterialButton or a subclass, or the assignment fails with
      // ClassCastException before the null check.
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutFavoritesEmptyBinding((LinearLayout) rootView, buttonAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
