/*
 * Holds direct references to the views of a sheet layout with a title, subtitle, message, hint,
 * two action buttons, a scrolling content area and a loader, so callers reach them without
 * repeated lookups. The constructor only stores the references it receives, and getRoot returns
 * the ConstraintLayout that holds the other views. Header, footer and loader are bindings
 * themselves, so their inner views are reached one level deeper through those objects' own fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class DetailSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton positiveButton;

  public final MaterialButton negativeButton;

  /**
   * Footer and header are both CardIconTextBinding instances, so code written against that type
   * works on either one.
   */
  public final CardIconTextBinding footerLayout;

  public final CardIconTextBinding headerLayout;

  /**
   * The loader's generic fields hold different views depending on its type field, so check that
   * value before casting any of them.
   */
  public final FullPageLoaderBinding loaderLayout;

  public final TextView hintText;

  public final TextView messageText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final LinearLayout contentLayout;

  public final LinearLayout scrollContainer;

  public DetailSheetBinding(ConstraintLayout rootView,
      MaterialButton positiveButton, MaterialButton negativeButton,
      CardIconTextBinding footerLayout, TextView hintText, TextView messageText,
      LinearLayout contentLayout, TextView titleText, FullPageLoaderBinding loaderLayout,
      CardIconTextBinding headerLayout, ScrollView scrollView, TextView subtitleText,
      LinearLayout scrollContainer) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.loaderLayout = loaderLayout;
    this.hintText = hintText;
    this.messageText = messageText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.scrollContainer = scrollContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
