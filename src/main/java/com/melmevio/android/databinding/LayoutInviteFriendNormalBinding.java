/*
 * Inflates or wraps the invite-friend layout and exposes its link text and two buttons as typed
 * fields. Callers either use inflate, which builds the view tree and hands it to bind, or call
 * bind on a tree that already exists. bind builds an instance only when all three children are
 * found, so the public fields are never null.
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
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binding for layout_invite_friend_normal.xml.
 */
public final class LayoutInviteFriendNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteLink;

  @NonNull
  public final MaterialButton buttonSendInviteLink;

  @NonNull
  public final MaterialButton buttonShowInviteCode;

  private LayoutInviteFriendNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView inviteLink, @NonNull MaterialButton buttonSendInviteLink, @NonNull MaterialButton buttonShowInviteCode) {
    this.rootView = rootView;
    this.inviteLink = inviteLink;
    this.buttonSendInviteLink = buttonSendInviteLink;
    this.buttonShowInviteCode = buttonShowInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteFriendNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteFriendNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false, even when a parent is given, so the parent
    // only supplies layout parameters. Attaching is left to the addView call below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_invite_friend_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteFriendNormalBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips the constructor. For
    // example, if button_send_invite_link is absent, id still holds that id when the break fires,
    // and that id is the one reported.
    missingId: {
      id = R.id.invite_link;
      TextView inviteLink = ViewBindings.findChildViewById(rootView, id);
      if (inviteLink == null) {
        break missingId;
      }

      id = R.id.button_send_invite_link;
      MaterialButton buttonSendInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendInviteLink == null) {
        break missingId;
      }

      id = R.id.button_show_invite_code;
      MaterialButton buttonShowInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowInviteCode == null) {
        break missingId;
      }

      return new LayoutInviteFriendNormalBinding((LinearLayout) rootView, inviteLink, buttonSendInviteLink, buttonShowInviteCode);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
