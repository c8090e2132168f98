/*
 * Wraps the profile's current-experiment panel: three action buttons, a container, an image, and
 * text views for the name, the description, and the on-path title and value. inflate builds the
 * panel and hands it to bind. bind resolves the nine ids in order inside a labeled block and
 * builds the binding only after every lookup has succeeded; otherwise it throws naming the id that
 * failed. The fields are final and non-null, so each binding keeps pointing at one panel.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binding for layout_profile_current_experiment.xml.
 */
public final class LayoutProfileCurrentExperimentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSeeDetails;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnTryExperiment;

  @NonNull
  public final LinearLayout currentExperimentContainer;

  @NonNull
  public final ImageView currentExperimentImage;

  @NonNull
  public final TextView currentExperimentName;

  @NonNull
  public final TextView currentExperimentDescription;

  @NonNull
  public final TextView currentExperimentOnpathTitle;

  @NonNull
  public final TextView currentExperimentOnPath;

  /**
   * Private, so the only way in is through bind, which never passes null.
   */
  private LayoutProfileCurrentExperimentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSeeDetails, @NonNull Button btnEnd, @NonNull Button btnTryExperiment, @NonNull LinearLayout currentExperimentContainer, @NonNull ImageView currentExperimentImage, @NonNull TextView currentExperimentName, @NonNull TextView currentExperimentDescription, @NonNull TextView currentExperimentOnpathTitle, @NonNull TextView currentExperimentOnPath) {
    this.rootView = rootView;
    this.btnSeeDetails = btnSeeDetails;
    this.btnEnd = btnEnd;
    this.btnTryExperiment = btnTryExperiment;
    this.currentExperimentContainer = currentExperimentContainer;
    this.currentExperimentImage = currentExperimentImage;
    this.currentExperimentName = currentExperimentName;
    this.currentExperimentDescription = currentExperimentDescription;
    this.currentExperimentOnpathTitle = currentExperimentOnpathTitle;
    this.currentExperimentOnPath = currentExperimentOnPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileCurrentExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileCurrentExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on inflate even when a parent is given, so the parent's layout parameters
    // apply while attaching is left to addView. attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.layout_profile_current_experiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileCurrentExperimentBinding bind(@NonNull View rootView) {
    // The id of the view looked up last, named in the exception when it is missing.
    int id;
    // Any null lookup breaks out of this block to the throw and skips the constructor. Lookup
    // order decides the message. If btn_end and current_experiment_name are both absent, id is
    // R.id.btn_end when the break fires, so only btn_end is named.
    missingId: {
      id = R.id.btn_see_details;
      Button btnSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeDetails == null) {
        break missingId;
      }

      id = R.id.btn_end;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_try_experiment;
      Button btnTryExperiment = ViewBindings.findChildViewById(rootView, id);
      if (btnTryExperiment == null) {
        break missingId;
      }

      // The buttons are looked up first, so a missing button is reported before any missing
      // experiment view.
      id = R.id.current_experiment_container;
      LinearLayout currentExperimentContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentExperimentContainer == null) {
        break missingId;
      }

      id = R.id.current_experiment_image;
      ImageView currentExperimentImage = ViewBindings.findChildViewById(rootView, id);
      if (currentExperimentImage == null) {
        break missingId;
      }

      id = R.id.current_experiment_name;
      TextView currentExperimentName = ViewBindings.findChildViewById(rootView, id);
      if (currentExperimentName == null) {
        break missingId;
      }

      id = R.id.current_experiment_description;
      TextView currentExperimentDescription = ViewBindings.findChildViewById(rootView, id);
      if (currentExperimentDescription == null) {
        break missingId;
      }

      // current_experiment_onpath_title and current_experiment_on_path are different ids, and both
      // must be present.
      id = R.id.current_experiment_onpath_title;
      TextView currentExperimentOnpathTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentExperimentOnpathTitle == null) {
        break missingId;
      }

      id = R.id.current_experiment_on_path;
      TextView currentExperimentOnPath = ViewBindings.findChildViewById(rootView, id);
      if (currentExperimentOnPath == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown after all lookups
      // have passed.
      return new LayoutProfileCurrentExperimentBinding((LinearLayout) rootView, btnSeeDetails, btnEnd, btnTryExperiment, currentExperimentContainer, currentExperimentImage, currentExperimentName, currentExperimentDescription, currentExperimentOnpathTitle, currentExperimentOnPath);
    }
    // Only a break lands here. getResourceName maps id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
