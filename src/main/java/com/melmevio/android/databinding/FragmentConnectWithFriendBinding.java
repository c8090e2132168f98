/*
 * Binds the fragment_connect_with_friend layout, whose FrameLayout root holds an ImageButton, an
 * ImageView, three TextViews, two MaterialButtons and an included loader layout. inflate creates
 * the tree and delegates to bind; bind walks the ids in a fixed order, stops at the first absent
 * one and otherwise builds the binding with every field set. The loader is exposed as its own
 * FullPageLoaderBinding, so its inner views are reached through loaderContainer rather than by id
 * here.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binding for fragment_connect_with_friend.xml.
 */
public final class FragmentConnectWithFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton buttonAddFriend;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final TextView bottomDescription;

  /**
   * A nested binding rather than a View; it wraps the view found at R.id.loader_container.
   */
  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentConnectWithFriendBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonBack, @NonNull ImageView avatar, @NonNull TextView name, @NonNull TextView description, @NonNull MaterialButton buttonAddFriend, @NonNull MaterialButton buttonCancel, @NonNull TextView bottomDescription, @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.avatar = avatar;
    this.name = name;
    this.description = description;
    this.buttonAddFriend = buttonAddFriend;
    this.buttonCancel = buttonCancel;
    this.bottomDescription = bottomDescription;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectWithFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectWithFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects;
    // attachment happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connect_with_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectWithFriendBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    // id is reassigned before each lookup, so on a break it holds the id of the missing view; of
    // the eight required ids, the first gap in this order is the one reported.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.button_add_friend;
      MaterialButton buttonAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFriend == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.bottom_description;
      TextView bottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescription == null) {
        break missingId;
      }

      id = R.id.loader_container;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // made on the next line.
      View loaderContainer_ = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer_ == null) {
        break missingId;
      }
      // Runs only once the view exists, so FullPageLoaderBinding.bind never receives null from
      // this method.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainer_);

      // The root is cast to FrameLayout without a check; another root type fails with
      // ClassCastException.
      return new FragmentConnectWithFriendBinding((FrameLayout) rootView, buttonBack, avatar, name, description, buttonAddFriend, buttonCancel, bottomDescription, loaderContainer);
    }
    // Reached only through a break; a missing button_cancel, for example, yields a message ending
    // in id/button_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
