/*
 * Gives the challenge selector screens one object of typed view references, mixing plain views,
 * two LinearLayout item containers and four nested bindings for included layouts. inflate builds
 * the FrameLayout tree, and bind resolves eighteen children in order, wrapping each include in its
 * own binding as soon as it is found. Three separate includes use the same
 * LayoutChallengeHeaderBinding type, so each of those fields is a distinct instance tied to its
 * own ID. The holder creates no items for the containers and only exposes them.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.FullPageLoaderBinding;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Views of the challenge selectors (simple, more, end experiment, my custom experiments).
 */
public final class FragmentChallengeSelectorBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * Typed only as View, so the holder assumes no particular widget class for it.
   */
  public final View backButtonLogo;

  public final TextView messageText;

  public final TextView subtitleText;

  public final TextView title;

  public final TextView description;

  /**
   * topItemsContainer and itemsContainer are both LinearLayouts and easy to mix up; they come from
   * different IDs, top_items_container and items_container.
   */
  public final LinearLayout topItemsContainer;

  public final View journalingExperimentSeparator;

  /**
   * createExperiment, headerLayout and myCustomExperiments share one binding class, but each is
   * bound from its own include, so its child views are separate from those of the other two.
   */
  public final LayoutChallengeHeaderBinding createExperiment;

  public final LayoutChallengeHeaderBinding headerLayout;

  public final LayoutChallengeHeaderBinding myCustomExperiments;

  public final View customExperimentSeparator;

  /**
   * titleText is a different view from title and is found under title_text.
   */
  public final TextView titleText;

  public final LinearLayout itemsContainer;

  public final TextView hintText;

  public final MaterialButton buttonCreateFirstCustomExperiment;

  public final MaterialButton buttonOtherOptions;

  public final MaterialButton negativeButton;

  /**
   * Nested binding for the include with ID loader_container, not a view of this layout itself.
   */
  public final FullPageLoaderBinding loaderContainer;

  private FragmentChallengeSelectorBinding(FrameLayout root, View backButtonLogo, TextView messageText, TextView subtitleText, TextView title, TextView description, LinearLayout topItemsContainer, View journalingExperimentSeparator, LayoutChallengeHeaderBinding createExperiment, LayoutChallengeHeaderBinding headerLayout, LayoutChallengeHeaderBinding myCustomExperiments, View customExperimentSeparator, TextView titleText, LinearLayout itemsContainer, TextView hintText, MaterialButton buttonCreateFirstCustomExperiment, MaterialButton buttonOtherOptions, MaterialButton negativeButton, FullPageLoaderBinding loaderContainer) {
    this.root = root;
    this.backButtonLogo = backButtonLogo;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.title = title;
    this.description = description;
    this.topItemsContainer = topItemsContainer;
    this.journalingExperimentSeparator = journalingExperimentSeparator;
    this.createExperiment = createExperiment;
    this.headerLayout = headerLayout;
    this.myCustomExperiments = myCustomExperiments;
    this.customExperimentSeparator = customExperimentSeparator;
    this.titleText = titleText;
    this.itemsContainer = itemsContainer;
    this.hintText = hintText;
    this.buttonCreateFirstCustomExperiment = buttonCreateFirstCustomExperiment;
    this.buttonOtherOptions = buttonOtherOptions;
    this.negativeButton = negativeButton;
    this.loaderContainer = loaderContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentChallengeSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the parent only supplies layout params; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_challenge_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChallengeSelectorBinding bind(View rootView) {
    // Set before every lookup, so after a break it names the failing view; with eighteen required
    // lookups, the order below decides which of several missing IDs gets reported.
    int id;
    missingId: {
      id = R.id.back_button_logo;
      View backButtonLogo = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLogo == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.top_items_container;
      LinearLayout topItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topItemsContainer == null) {
        break missingId;
      }

      id = R.id.journaling_experiment_separator;
      View journalingExperimentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (journalingExperimentSeparator == null) {
        break missingId;
      }

      id = R.id.create_experiment;
      // Fetched as a plain View and then handed to LayoutChallengeHeaderBinding.bind; if the
      // include is absent, the break fires before any nested binding is attempted.
      View createExperimentView = ViewBindings.findChildViewById(rootView, id);
      if (createExperimentView == null) {
        break missingId;
      }
      LayoutChallengeHeaderBinding createExperiment = LayoutChallengeHeaderBinding.bind(createExperimentView);

      id = R.id.header_layout;
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      // The nested bind runs right after each lookup, before later IDs such as
      // my_custom_experiments are checked.
      LayoutChallengeHeaderBinding headerLayout = LayoutChallengeHeaderBinding.bind(headerLayoutView);

      id = R.id.my_custom_experiments;
      View myCustomExperimentsView = ViewBindings.findChildViewById(rootView, id);
      if (myCustomExperimentsView == null) {
        break missingId;
      }
      LayoutChallengeHeaderBinding myCustomExperiments = LayoutChallengeHeaderBinding.bind(myCustomExperimentsView);

      id = R.id.custom_experiment_separator;
      View customExperimentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (customExperimentSeparator == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.items_container;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.button_create_first_custom_experiment;
      MaterialButton buttonCreateFirstCustomExperiment = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateFirstCustomExperiment == null) {
        break missingId;
      }

      id = R.id.button_other_options;
      MaterialButton buttonOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtherOptions == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.loader_container;
      View loaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainerView == null) {
        break missingId;
      }
      FullPageLoaderBinding loaderContainer = FullPageLoaderBinding.bind(loaderContainerView);

      // Eighteen arguments in constructor order; several share a type, such as the three header
      // bindings, so a reordering would still compile but fill the wrong fields.
      return new FragmentChallengeSelectorBinding((FrameLayout) rootView, backButtonLogo, messageText, subtitleText, title, description, topItemsContainer, journalingExperimentSeparator, createExperiment, headerLayout, myCustomExperiments, customExperimentSeparator, titleText, itemsContainer, hintText, buttonCreateFirstCustomExperiment, buttonOtherOptions, negativeButton, loaderContainer);
    }
    // For example, if only hint_text were absent, every earlier lookup succeeds, id is
    // R.id.hint_text at the break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
