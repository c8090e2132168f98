/*
 * Exposes the friend settings screen's toolbar, invite code text, its two buttons and the loader
 * as typed fields. Instances come from inflating fragment_manage_friend_settings or from binding
 * an existing root. Both go through bind, which fetches each view in declaration order and refuses
 * to build a partial binding. The loader is an included layout wrapped in its own
 * FullPageLoaderBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binding for fragment_manage_friend_settings.xml.
 */
public final class FragmentManageFriendSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView inviteCodeValue;

  @NonNull
  public final MaterialButton buttonSendInviteLink;

  @NonNull
  public final MaterialButton buttonResetCode;

  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentManageFriendSettingsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView inviteCodeValue, @NonNull MaterialButton buttonSendInviteLink, @NonNull MaterialButton buttonResetCode, @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.inviteCodeValue = inviteCodeValue;
    this.buttonSendInviteLink = buttonSendInviteLink;
    this.buttonResetCode = buttonResetCode;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageFriendSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for callers with no parent: the view is created detached, without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageFriendSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the inflater hands back the layout's own
    // root; addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_manage_friend_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageFriendSettingsBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    // Each null check breaks out of this block with id still set, so the throw below always names
    // the first missing view; a root lacking only the reset button names R.id.button_reset_code.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.invite_code_value;
      TextView inviteCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeValue == null) {
        break missingId;
      }

      id = R.id.button_send_invite_link;
      MaterialButton buttonSendInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendInviteLink == null) {
        break missingId;
      }

      id = R.id.button_reset_code;
      MaterialButton buttonResetCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetCode == null) {
        break missingId;
      }

      id = R.id.loader_container;
      View loaderContainer_ = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer_ == null) {
        break missingId;
      }
      // FullPageLoaderBinding.bind gets the include's root found above, not this screen's root.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainer_);

      // The root is cast to FrameLayout without a check; binding a view of another type throws a
      // ClassCastException here, after all the lookups have succeeded.
      return new FragmentManageFriendSettingsBinding((FrameLayout) rootView, toolbar, inviteCodeValue, buttonSendInviteLink, buttonResetCode, loaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
