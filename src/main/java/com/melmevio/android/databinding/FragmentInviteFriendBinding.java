/*
 * Binds fragment_invite_friend into a FrameLayout root with a close ImageButton, a more Button, an
 * avatar image, a ViewFlipper, the nested normal-state binding, an enter-code button and the
 * loader binding. bind walks seven ids in a fixed order and passes the child_normal and
 * loader_container views through their own binding classes. It constructs the object only if none
 * is missing. Callers read the views directly through public final fields and reach the root
 * through getRoot.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binding for fragment_invite_friend.xml.
 */
public final class FragmentInviteFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  /**
   * The view behind button_more must be a Button or a subclass, or the assignment from the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final Button buttonMore;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final LayoutInviteFriendNormalBinding childNormal;

  @NonNull
  public final MaterialButton buttonEnterCode;

  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentInviteFriendBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonClose, @NonNull Button buttonMore, @NonNull ImageView avatar, @NonNull ViewFlipper flipper, @NonNull LayoutInviteFriendNormalBinding childNormal, @NonNull MaterialButton buttonEnterCode, @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonMore = buttonMore;
    this.avatar = avatar;
    this.flipper = flipper;
    this.childNormal = childNormal;
    this.buttonEnterCode = buttonEnterCode;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null whenever attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_more;
      Button buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // This lookup and loader_container are the two whose view is turned into a nested binding
      // right after the null check, instead of being stored directly.
      id = R.id.child_normal;
      View childNormal_ = ViewBindings.findChildViewById(rootView, id);
      if (childNormal_ == null) {
        break missingId;
      }
      LayoutInviteFriendNormalBinding childNormal = LayoutInviteFriendNormalBinding.bind(childNormal_);

      id = R.id.button_enter_code;
      MaterialButton buttonEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterCode == null) {
        break missingId;
      }

      id = R.id.loader_container;
      View loaderContainer_ = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer_ == null) {
        break missingId;
      }
      // A failure inside FullPageLoaderBinding.bind propagates out of this method instead of
      // reaching the missing-id message.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainer_);

      // Reached only after all seven lookups succeeded; the root must be a FrameLayout for the
      // cast to pass.
      return new FragmentInviteFriendBinding((FrameLayout) rootView, buttonClose, buttonMore, avatar, flipper, childNormal, buttonEnterCode, loaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
