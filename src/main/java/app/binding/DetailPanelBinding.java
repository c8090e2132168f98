/*
 * Holds the views of a detail panel: a root ConstraintLayout, a button, carb and protein figures
 * and an embedded ContentBinding, all supplied ready-made by the caller; the class does no lookup
 * or null checking, and getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DetailPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final LinearLayout caloriesMacroLayout;

  public final TextView carbCaloriesText;

  public final ImageView carbIcon;

  public final TextView carbPercentageText;

  public final ConstraintLayout constraintLayout;

  /**
   * A nested binding for an included layout, so that layout's views are reached through it rather
   * than through fields here.
   */
  public final ContentBinding contentBinding;

  public final TextView carbWeightText;

  public final TextView subtitleText;

  public final ImageView icon;

  public final TextView title;

  public final TextView protPercentageText;

  public final LinearLayout protLayout;

  public final TextView protText;

  public final TextView value;

  /**
   * Of the 21 parameters only those assigned below become fields; imageView, imageView1,
   * carbLayout, imageView2 and textView are kept nowhere, so code needing them must hold its own
   * reference.
   */
  public DetailPanelBinding(ConstraintLayout rootView, MaterialButton button,
      LinearLayout caloriesMacroLayout, TextView carbCaloriesText, ImageView imageView,
      ImageView carbIcon, TextView carbPercentageText, ConstraintLayout constraintLayout,
      ContentBinding contentBinding, ImageView imageView1, TextView carbWeightText,
      TextView subtitleText, LinearLayout carbLayout, ImageView imageView2, ImageView icon,
      TextView title, TextView protPercentageText, LinearLayout protLayout, TextView protText,
      TextView value, TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.caloriesMacroLayout = caloriesMacroLayout;
    this.carbCaloriesText = carbCaloriesText;
    // carbIcon is the sixth argument, right after the ImageView parameter imageView, so swapping
    // those two arguments would compile and silently bind the wrong view.
    this.carbIcon = carbIcon;
    this.carbPercentageText = carbPercentageText;
    this.constraintLayout = constraintLayout;
    this.contentBinding = contentBinding;
    this.carbWeightText = carbWeightText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.title = title;
    this.protPercentageText = protPercentageText;
    this.protLayout = protLayout;
    this.protText = protText;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
