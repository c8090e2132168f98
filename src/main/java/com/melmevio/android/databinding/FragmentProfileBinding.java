package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binding for fragment_profile.xml.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView friendExperimentStub;

  @NonNull
  public final LayoutProfileCurrentExperimentBinding currentExperiment;

  @NonNull
  public final ComposeView composeChartsContainer;

  @NonNull
  public final ComposeView composeDetailedChartsContainer;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull ImageView avatar, @NonNull TextView friendExperimentStub, @NonNull LayoutProfileCurrentExperimentBinding currentExperiment, @NonNull ComposeView composeChartsContainer, @NonNull ComposeView composeDetailedChartsContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.avatar = avatar;
    this.friendExperimentStub = friendExperimentStub;
    this.currentExperiment = currentExperiment;
    this.composeChartsContainer = composeChartsContainer;
    this.composeDetailedChartsContainer = composeDetailedChartsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.friend_experiment_stub;
      TextView friendExperimentStub = ViewBindings.findChildViewById(rootView, id);
      if (friendExperimentStub == null) {
        break missingId;
      }

      id = R.id.current_experiment;
      View currentExperiment_ = ViewBindings.findChildViewById(rootView, id);
      if (currentExperiment_ == null) {
        break missingId;
      }
      LayoutProfileCurrentExperimentBinding currentExperiment = LayoutProfileCurrentExperimentBinding.bind(currentExperiment_);

      id = R.id.compose_charts_container;
      ComposeView composeChartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeChartsContainer == null) {
        break missingId;
      }

      id = R.id.compose_detailed_charts_container;
      ComposeView composeDetailedChartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeDetailedChartsContainer == null) {
        break missingId;
      }

      return new FragmentProfileBinding((LinearLayout) rootView, composeView, avatar, friendExperimentStub, currentExperiment, composeChartsContainer, composeDetailedChartsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
