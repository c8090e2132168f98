/*
 * Binds the tips screen: a TextureView for video, a LinearLayout container for tips and two plain
 * Buttons for moving back and forward. inflate builds the tree from R.layout.fragment_tips and
 * passes it to bind, which looks up the four children and builds the instance only when all of
 * them exist.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binding for layout fragment_tips: the video, the tips from the team and the navigation buttons.
 */
public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView videoView;

  @NonNull
  public final LinearLayout tipsFromTheTeamContainer;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonForward;

  private FragmentTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView videoView,
      @NonNull LinearLayout tipsFromTheTeamContainer,
      @NonNull Button buttonBack,
      @NonNull Button buttonForward) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.tipsFromTheTeamContainer = tipsFromTheTeamContainer;
    this.buttonBack = buttonBack;
    this.buttonForward = buttonForward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    int id;
    // video_view is searched first, so a layout missing both the video view and a button reports
    // video_view in the exception.
    missingId: {
      id = R.id.video_view;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.tips_from_the_team_container;
      LinearLayout tipsFromTheTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsFromTheTeamContainer == null) {
        break missingId;
      }

      // The id name button_back also appears in the friend-code layout, but here it resolves to a
      // plain Button rather than an ImageButton; each binding's field type follows its own layout.
      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_forward;
      Button buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      // The constructor runs only after all four lookups succeed, and the cast requires the root
      // to be a ConstraintLayout.
      return new FragmentTipsBinding((ConstraintLayout) rootView, videoView, tipsFromTheTeamContainer, buttonBack, buttonForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
