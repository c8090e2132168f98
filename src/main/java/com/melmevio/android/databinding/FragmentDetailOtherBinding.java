/*
 * Wraps the fragment_detail_other layout: a LinearLayout root with a toolbar and two
 * MaterialButtons. A caller obtains it from inflate, which builds the tree and calls bind, or from
 * bind on an existing tree; bind resolves the three ids in order and throws on the first missing
 * one.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_detail_other.
 */
public final class FragmentDetailOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton buttonDeleteEntireMeal;

  @NonNull
  public final MaterialButton buttonChangeDate;

  private FragmentDetailOtherBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton buttonDeleteEntireMeal, @NonNull MaterialButton buttonChangeDate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.buttonDeleteEntireMeal = buttonDeleteEntireMeal;
    this.buttonChangeDate = buttonChangeDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root; the explicit addView below
    // attaches it when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailOtherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, then button_delete_entire_meal, then button_change_date; if both
    // buttons are missing, only button_delete_entire_meal is reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.button_delete_entire_meal;
      MaterialButton buttonDeleteEntireMeal = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteEntireMeal == null) {
        break missingId;
      }

      id = R.id.button_change_date;
      MaterialButton buttonChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeDate == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a LinearLayout throws ClassCastException.
      return new FragmentDetailOtherBinding((LinearLayout) rootView, toolbar, buttonDeleteEntireMeal, buttonChangeDate);
    }
    // The numeric id is resolved to its resource name, so a missing change-date button gives a
    // message ending in id/button_change_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
