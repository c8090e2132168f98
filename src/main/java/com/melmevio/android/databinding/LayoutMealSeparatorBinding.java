/*
 * Wraps the meal-separator layout: a week recap block, a next-day row, a torle_van block with its
 * summaries and recap button, and an included experiment separator. inflate creates the tree and
 * passes it to bind. bind checks fifteen ids in a fixed order and builds the binding only when
 * every one resolves. The included layout is found as a plain View and wrapped by
 * ContentBinding.bind, so its own contents are reached through experimentSeparatorInclude rather
 * than through fields of this class.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ContentBinding;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_meal_separator.
 */
public final class LayoutMealSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout experimentSeparatorContainer;

  /**
   * Holds the result of ContentBinding.bind on the included view, not the included view itself.
   */
  @NonNull
  public final ContentBinding experimentSeparatorInclude;

  @NonNull
  public final LinearLayout weekRecapContainer;

  @NonNull
  public final TextView weekRecapLine1;

  @NonNull
  public final TextView weekRecapLine2;

  @NonNull
  public final TextView weekLiquidSummary;

  @NonNull
  public final ImageView nextDayLine;

  @NonNull
  public final TextView nextTorleVan;

  @NonNull
  public final TextView nextDay;

  @NonNull
  public final LinearLayout torleVanContainer;

  @NonNull
  public final TextView torleVanDay;

  @NonNull
  public final TextView torleVanSummary;

  @NonNull
  public final TextView liquidSummary;

  @NonNull
  public final MaterialButton buttonRecap;

  @NonNull
  public final ImageView torleVanLine;

  /**
   * Stores the views as given. The fields are final, so one binding always refers to the same view
   * tree.
   */
  private LayoutMealSeparatorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout experimentSeparatorContainer, @NonNull ContentBinding experimentSeparatorInclude, @NonNull LinearLayout weekRecapContainer, @NonNull TextView weekRecapLine1, @NonNull TextView weekRecapLine2, @NonNull TextView weekLiquidSummary, @NonNull ImageView nextDayLine, @NonNull TextView nextTorleVan, @NonNull TextView nextDay, @NonNull LinearLayout torleVanContainer, @NonNull TextView torleVanDay, @NonNull TextView torleVanSummary, @NonNull TextView liquidSummary, @NonNull MaterialButton buttonRecap, @NonNull ImageView torleVanLine) {
    this.rootView = rootView;
    this.experimentSeparatorContainer = experimentSeparatorContainer;
    this.experimentSeparatorInclude = experimentSeparatorInclude;
    this.weekRecapContainer = weekRecapContainer;
    this.weekRecapLine1 = weekRecapLine1;
    this.weekRecapLine2 = weekRecapLine2;
    this.weekLiquidSummary = weekLiquidSummary;
    this.nextDayLine = nextDayLine;
    this.nextTorleVan = nextTorleVan;
    this.nextDay = nextDay;
    this.torleVanContainer = torleVanContainer;
    this.torleVanDay = torleVanDay;
    this.torleVanSummary = torleVanSummary;
    this.liquidSummary = liquidSummary;
    this.buttonRecap = buttonRecap;
    this.torleVanLine = torleVanLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMealSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMealSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is set, addView attaches it, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_meal_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMealSeparatorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block by break, so nothing is built and the throw reports id,
    // the last id tried. Lookups run top to bottom, so when several views are missing only the
    // first in this order is named. For example, if week_recap_line1 and liquid_summary are both
    // absent, the message names week_recap_line1.
    missingId: {
      id = R.id.experiment_separator_container;
      FrameLayout experimentSeparatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (experimentSeparatorContainer == null) {
        break missingId;
      }

      id = R.id.experiment_separator_include;
      // Looked up as a plain View because it is turned into a binding only after this null check,
      // so binding a null view is never attempted.
      View experimentSeparatorIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (experimentSeparatorIncludeView == null) {
        break missingId;
      }
      // id is still experiment_separator_include here. If ContentBinding.bind throws, its
      // exception passes straight out of this method and the throw below is not reached.
      ContentBinding experimentSeparatorInclude = ContentBinding.bind(experimentSeparatorIncludeView);

      id = R.id.week_recap_container;
      LinearLayout weekRecapContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekRecapContainer == null) {
        break missingId;
      }

      id = R.id.week_recap_line1;
      TextView weekRecapLine1 = ViewBindings.findChildViewById(rootView, id);
      if (weekRecapLine1 == null) {
        break missingId;
      }

      id = R.id.week_recap_line2;
      TextView weekRecapLine2 = ViewBindings.findChildViewById(rootView, id);
      if (weekRecapLine2 == null) {
        break missingId;
      }

      id = R.id.week_liquid_summary;
      TextView weekLiquidSummary = ViewBindings.findChildViewById(rootView, id);
      if (weekLiquidSummary == null) {
        break missingId;
      }

      id = R.id.next_day_line;
      ImageView nextDayLine = ViewBindings.findChildViewById(rootView, id);
      if (nextDayLine == null) {
        break missingId;
      }

      id = R.id.next_torle_van;
      TextView nextTorleVan = ViewBindings.findChildViewById(rootView, id);
      if (nextTorleVan == null) {
        break missingId;
      }

      id = R.id.next_day;
      TextView nextDay = ViewBindings.findChildViewById(rootView, id);
      if (nextDay == null) {
        break missingId;
      }

      id = R.id.torle_van_container;
      LinearLayout torleVanContainer = ViewBindings.findChildViewById(rootView, id);
      if (torleVanContainer == null) {
        break missingId;
      }

      id = R.id.torle_van_day;
      TextView torleVanDay = ViewBindings.findChildViewById(rootView, id);
      if (torleVanDay == null) {
        break missingId;
      }

      id = R.id.torle_van_summary;
      TextView torleVanSummary = ViewBindings.findChildViewById(rootView, id);
      if (torleVanSummary == null) {
        break missingId;
      }

      id = R.id.liquid_summary;
      TextView liquidSummary = ViewBindings.findChildViewById(rootView, id);
      if (liquidSummary == null) {
        break missingId;
      }

      id = R.id.button_recap;
      MaterialButton buttonRecap = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecap == null) {
        break missingId;
      }

      id = R.id.torle_van_line;
      ImageView torleVanLine = ViewBindings.findChildViewById(rootView, id);
      if (torleVanLine == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. All of them are non-null at
      // this point. The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutMealSeparatorBinding((LinearLayout) rootView, experimentSeparatorContainer, experimentSeparatorInclude, weekRecapContainer, weekRecapLine1, weekRecapLine2, weekLiquidSummary, nextDayLine, nextTorleVan, nextDay, torleVanContainer, torleVanDay, torleVanSummary, liquidSummary, buttonRecap, torleVanLine);
    }
    // Reached only through a break. The id is turned into its package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
