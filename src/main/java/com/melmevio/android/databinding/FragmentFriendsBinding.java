/*
 * Binds fragment_friends into a LinearLayout root, a toolbar, a ViewFlipper named content, an
 * invite button and two nested bindings for the content and signup children. bind resolves each
 * view by id in declaration order and converts the two child views into
 * LayoutFriendsContentBinding and LayoutFriendsSignupBinding. It builds the instance only after
 * all five are found. A lookup that returns null ends in a NullPointerException naming that id, so
 * a layout missing a view fails at bind time rather than on first use.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binding for fragment_friends.xml.
 */
public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The field named content holds the ViewFlipper; the nested binding for the content child is
   * childContent.
   */
  @NonNull
  public final ViewFlipper content;

  @NonNull
  public final MaterialButton buttonInviteFriend;

  @NonNull
  public final LayoutFriendsContentBinding childContent;

  @NonNull
  public final LayoutFriendsSignupBinding childSignup;

  private FragmentFriendsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ViewFlipper content, @NonNull MaterialButton buttonInviteFriend, @NonNull LayoutFriendsContentBinding childContent, @NonNull LayoutFriendsSignupBinding childSignup) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.buttonInviteFriend = buttonInviteFriend;
    this.childContent = childContent;
    this.childSignup = childSignup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content;
      ViewFlipper content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.button_invite_friend;
      MaterialButton buttonInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonInviteFriend == null) {
        break missingId;
      }

      id = R.id.child_content;
      // Kept as a plain View because only the nested binding built from it on the next step is
      // stored.
      View childContent_ = ViewBindings.findChildViewById(rootView, id);
      if (childContent_ == null) {
        break missingId;
      }
      LayoutFriendsContentBinding childContent = LayoutFriendsContentBinding.bind(childContent_);

      id = R.id.child_signup;
      View childSignup_ = ViewBindings.findChildViewById(rootView, id);
      if (childSignup_ == null) {
        break missingId;
      }
      LayoutFriendsSignupBinding childSignup = LayoutFriendsSignupBinding.bind(childSignup_);

      // All five lookups succeeded by this point, so every constructor argument is non-null. The
      // cast requires a LinearLayout root and otherwise throws ClassCastException.
      return new FragmentFriendsBinding((LinearLayout) rootView, toolbar, content, buttonInviteFriend, childContent, childSignup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
