/*
 * Binds R.layout.item_friend_section, a LinearLayout root with a separator view and a TextView
 * named second. bind looks up separator_line and then second, and builds the object only when both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binding for item_friend_section.xml.
 */
public final class ItemFriendSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under separator_line passes the lookup.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView second;

  private ItemFriendSectionBinding(@NonNull LinearLayout rootView, @NonNull View separatorLine, @NonNull TextView second) {
    this.rootView = rootView;
    this.separatorLine = separatorLine;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only on request; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_friend_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendSectionBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    missingId: {
      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.second;
      // Checked only after separator_line was found, so when both are absent the message names
      // separator_line.
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both children exist.
      return new ItemFriendSectionBinding((LinearLayout) rootView, separatorLine, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
