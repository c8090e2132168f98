/*
 * Serves two card layouts, one rooted in a ConstraintLayout and one in a LinearLayout. The root
 * and the views whose types differ between the layouts are held as Object. Each constructor
 * records its layout in variant, 0 or 1, and getRoot casts the root back to match.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class VariantCardBinding implements ViewBinding {
  /** Selects which layout this binding was built for, and so the type of the root view. */
  public final int variant;

  public final Object rootView;

  /**
   * A ComposeView for variant 0 and a MaterialButton for variant 1; check variant before casting.
   */
  public final Object actionButton;

  /**
   * A TextView for variant 0 but a constraint Group for variant 1.
   */
  public final Object group;

  /**
   * A plain View for variant 0 but a ContentBinding for variant 1, which is not a View, so casting
   * it without checking variant can throw.
   */
  public final Object contentBinding;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView iconView1;

  /**
   * Neither constructor stores its extraIcon argument.
   */
  public VariantCardBinding(ConstraintLayout rootView, ImageView extraIcon,
      ComposeView actionButton, TextView subtitleText, TextView titleText, TextView group,
      ImageView iconView1, View contentBinding) {
    variant = 0;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.group = group;
    this.iconView1 = iconView1;
    this.contentBinding = contentBinding;
  }

  @Override
  public View getRoot() {
    // Any variant other than 0 is cast to LinearLayout, which matches the second constructor, the
    // only one setting another value.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public VariantCardBinding(LinearLayout rootView,
      MaterialButton actionButton, Group group, ContentBinding contentBinding,
      TextView subtitleText, TextView titleText, ImageView extraIcon,
      ImageView iconView) {
    variant = 1;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.group = group;
    this.contentBinding = contentBinding;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.iconView1 = iconView;
  }
}
