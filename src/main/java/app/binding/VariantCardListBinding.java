/*
 * Covers two card-list layouts with one class. Variant 0 has a ConstraintLayout root holding image
 * views, option cards and a ComposeView, and variant 1 has a MaterialCardView as its root. Fields
 * whose types differ between the layouts are held as Object. getRoot returns the rootView field
 * for variant 0 and the card field for variant 1.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class VariantCardListBinding implements ViewBinding {
  /** Selects which layout this binding was built for, and so the type of the root view. */
  public final int variant;

  /**
   * Under variant 1 this holds a Guideline rather than the root, which is why getRoot returns card
   * for that variant.
   */
  public final Object rootView;

  public final TextView titleText;

  /**
   * An ImageView for variant 0 and a Guideline for variant 1.
   */
  public final Object actionIconView;

  public final MaterialCardView card;

  public final Object deviationIconView;

  public final Object deviationOption;

  public final Object regularIconView;

  public final Object regularOption;

  public final TextView bodyText;

  /**
   * Only variant 0 stores a ComposeView here; variant 1 stores a TextView.
   */
  public final Object composeView;

  /**
   * Variant 1 takes the card first and a Guideline as rootView; the same fields are filled as in
   * the other constructor, but the types behind the Object fields differ, so check variant before
   * casting any of them.
   */
  public VariantCardListBinding(MaterialCardView card, Guideline rootView,
      Guideline actionIconView, View deviationIconView, View regularIconView,
      TextView titleText, View deviationOption, View regularOption, TextView bodyText,
      TextView composeView) {
    variant = 1;
    this.card = card;
    this.rootView = rootView;
    this.actionIconView = actionIconView;
    this.deviationIconView = deviationIconView;
    this.regularIconView = regularIconView;
    this.titleText = titleText;
    this.deviationOption = deviationOption;
    this.regularOption = regularOption;
    this.bodyText = bodyText;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    // Example: a binding built from a MaterialCardView first argument has variant 1 and gets card
    // from the default branch; casting its rootView to ConstraintLayout would throw, since it
    // holds a Guideline.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return card;
    }
  }

  /**
   * Variant 0: here rootView is the real root, and card is an ordinary child field.
   */
  public VariantCardListBinding(ConstraintLayout rootView, TextView titleText,
      ImageView actionIconView, MaterialCardView card, ImageView deviationIconView,
      MaterialCardView deviationOption, ImageView regularIconView,
      MaterialCardView regularOption, TextView bodyText, ComposeView composeView) {
    variant = 0;
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionIconView = actionIconView;
    this.card = card;
    this.deviationIconView = deviationIconView;
    this.deviationOption = deviationOption;
    this.regularIconView = regularIconView;
    this.regularOption = regularOption;
    this.bodyText = bodyText;
    this.composeView = composeView;
  }
}
