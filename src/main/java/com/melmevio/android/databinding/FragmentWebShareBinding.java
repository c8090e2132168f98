/*
 * Wraps the web-share screen, rooted in a FrameLayout: a toolbar, a content group, a switch for
 * link sharing, a TextView for the profile URL, buttons to send and reset it, and an included
 * full-page loader. inflate builds the tree from R.layout.fragment_web_share, and bind resolves
 * the seven children in order, wrapping the loader in its own FullPageLoaderBinding before the
 * constructor stores them.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_web_share.
 */
public final class FragmentWebShareBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type and the cast in bind requires it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final SwitchMaterial linkSharingSwitch;

  @NonNull
  public final TextView profileUrlValue;

  @NonNull
  public final MaterialButton buttonSendProfileUrl;

  @NonNull
  public final MaterialButton buttonResetProfileUrl;

  @NonNull
  public final FullPageLoaderBinding loaderContainer;

  private FragmentWebShareBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout contentGroup, @NonNull SwitchMaterial linkSharingSwitch, @NonNull TextView profileUrlValue, @NonNull MaterialButton buttonSendProfileUrl, @NonNull MaterialButton buttonResetProfileUrl, @NonNull FullPageLoaderBinding loaderContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentGroup = contentGroup;
    this.linkSharingSwitch = linkSharingSwitch;
    this.profileUrlValue = profileUrlValue;
    this.buttonSendProfileUrl = buttonSendProfileUrl;
    this.buttonResetProfileUrl = buttonResetProfileUrl;
    this.loaderContainer = loaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; the addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebShareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left unchanged on a break, so it always names the first of
    // the seven views, in lookup order, that could not be found.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.link_sharing_switch;
      SwitchMaterial linkSharingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (linkSharingSwitch == null) {
        break missingId;
      }

      id = R.id.profile_url_value;
      TextView profileUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (profileUrlValue == null) {
        break missingId;
      }

      id = R.id.button_send_profile_url;
      MaterialButton buttonSendProfileUrl = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendProfileUrl == null) {
        break missingId;
      }

      id = R.id.button_reset_profile_url;
      MaterialButton buttonResetProfileUrl = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetProfileUrl == null) {
        break missingId;
      }

      // The loader's id here is loader_container, unlike the loaderContainer id the sign-up
      // layouts use. These are different ids, so a lookup copied between the bindings needs its id
      // changed.
      id = R.id.loader_container;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      // The found view is handed to FullPageLoaderBinding.bind, which resolves the views of the
      // included loader layout.
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      return new FragmentWebShareBinding((FrameLayout) rootView, toolbar, contentGroup, linkSharingSwitch, profileUrlValue, buttonSendProfileUrl, buttonResetProfileUrl, loaderContainer);
    }
    // If the switch were missing, the message would end in ":id/link_sharing_switch", because
    // getResourceName returns the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
