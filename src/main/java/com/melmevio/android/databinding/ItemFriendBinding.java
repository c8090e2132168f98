/*
 * Wraps an inflated friend row so callers reach its seven child views through final fields instead
 * of repeated id lookups. Both inflate overloads build the view tree from R.layout.item_friend and
 * hand its root to bind. bind finds every child by id and stops with a NullPointerException naming
 * the first id it cannot find; otherwise it passes all the views to the private constructor. The
 * object holds nothing but these references, so it is only meaningful while that view tree is in
 * use.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binding for item_friend.xml.
 */
public final class ItemFriendBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed root to ConstraintLayout after all lookups
   * succeed, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor and is never null, because bind throws before
   * construction when any lookup fails.
   */
  @NonNull
  public final ComposeView actionButton;

  @NonNull
  public final View newMessageIndicator;

  @NonNull
  public final TextView groupView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout trailing;

  @NonNull
  public final TextView subtitleText;

  private ItemFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView actionButton, @NonNull View newMessageIndicator, @NonNull TextView groupView, @NonNull TextView content, @NonNull TextView titleText, @NonNull LinearLayout trailing, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.newMessageIndicator = newMessageIndicator;
    this.groupView = groupView;
    this.content = content;
    this.titleText = titleText;
    this.trailing = trailing;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and, when asked, added by hand, so both cases go
    // through the same bind call; a non-null parent still supplies layout parameters. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the view that
    // was not found. Lookups run in field order: if both action_button and content are absent, the
    // message names action_button.
    missingId: {
      id = R.id.action_button;
      ComposeView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.new_message_indicator;
      View newMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newMessageIndicator == null) {
        break missingId;
      }

      id = R.id.group_view;
      TextView groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trailing;
      LinearLayout trailing = ViewBindings.findChildViewById(rootView, id);
      if (trailing == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ItemFriendBinding((ConstraintLayout) rootView, actionButton, newMessageIndicator, groupView, content, titleText, trailing, subtitleText);
    }
    // getResourceName returns the full package:type/entry form, so a missing title_text yields a
    // message ending in ":id/title_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
