/*
 * Collects the subscription screen's views: a toolbar, a trial-period TextView, three
 * MaterialButtons for one, three and twelve months, a terms button and a
 * CircularProgressIndicator. inflate builds the tree from R.layout.fragment_subscription_listing
 * and hands it to bind, which finds the seven views in declaration order and constructs the
 * binding only when none is missing. Unlike the sign-up bindings, the progress indicator here is a
 * plain view and not an included layout with its own binding.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melmevio.android.R;

/**
 * Binding for layout fragment_subscription_listing: the subscription plans, the trial line and the terms.
 */
public final class FragmentSubscriptionListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleTrialPeriod;

  @NonNull
  public final MaterialButton button1Month;

  @NonNull
  public final MaterialButton button3Months;

  @NonNull
  public final MaterialButton button12Months;

  @NonNull
  public final MaterialButton termsButton;

  /**
   * Bound from R.id.loaders as a single indicator view, so showing or hiding it acts directly on
   * this view and not through a nested binding.
   */
  @NonNull
  public final CircularProgressIndicator loaders;

  private FragmentSubscriptionListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleTrialPeriod,
      @NonNull MaterialButton button1Month,
      @NonNull MaterialButton button3Months,
      @NonNull MaterialButton button12Months,
      @NonNull MaterialButton termsButton,
      @NonNull CircularProgressIndicator loaders) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTrialPeriod = titleTrialPeriod;
    this.button1Month = button1Month;
    this.button3Months = button3Months;
    this.button12Months = button12Months;
    this.termsButton = termsButton;
    this.loaders = loaders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionListingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout params are not derived
    // from any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the exception names the first one missing.
   */
  @NonNull
  public static FragmentSubscriptionListingBinding bind(@NonNull View rootView) {
    int id;
    // The views are searched in field order and id is overwritten before each search. If
    // button_3_months is missing, id holds R.id.button_3_months at the break, and the terms button
    // and indicator after it are never searched.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_trial_period;
      TextView titleTrialPeriod = ViewBindings.findChildViewById(rootView, id);
      if (titleTrialPeriod == null) {
        break missingId;
      }

      id = R.id.button_1_month;
      MaterialButton button1Month = ViewBindings.findChildViewById(rootView, id);
      if (button1Month == null) {
        break missingId;
      }

      id = R.id.button_3_months;
      MaterialButton button3Months = ViewBindings.findChildViewById(rootView, id);
      if (button3Months == null) {
        break missingId;
      }

      id = R.id.button_12_months;
      MaterialButton button12Months = ViewBindings.findChildViewById(rootView, id);
      if (button12Months == null) {
        break missingId;
      }

      id = R.id.terms_button;
      MaterialButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.loaders;
      CircularProgressIndicator loaders = ViewBindings.findChildViewById(rootView, id);
      if (loaders == null) {
        break missingId;
      }

      return new FragmentSubscriptionListingBinding((ConstraintLayout) rootView, toolbar, titleTrialPeriod, button1Month, button3Months, button12Months, termsButton, loaders);
    }
    // The numeric id is turned into its resource name so that the message reads, for example,
    // package:id/terms_button rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
