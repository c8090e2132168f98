/*
 * Gives typed access to the timeline header footer layout. It holds a nested ContentBinding for
 * the included separator layout, a constraint Group over the separator, the footer's title,
 * subtitle and button, and an arrow image. Inflation always goes through bind, which checks the
 * six ids in field order and stops at the first one missing. The include is found as a plain view
 * and then bound on its own, so this binding holds another binding rather than the include's
 * views.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ContentBinding;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_timeline_header_footer.
 */
public final class LayoutTimelineHeaderFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentBinding experimentSeparatorInclude;

  @NonNull
  public final Group experimentSeparatorGroup;

  @NonNull
  public final TextView textFooterTitle;

  @NonNull
  public final TextView textFooterSubtitle;

  @NonNull
  public final MaterialButton footerButton;

  @NonNull
  public final ImageView noEntryArrow;

  private LayoutTimelineHeaderFooterBinding(@NonNull LinearLayout rootView, @NonNull ContentBinding experimentSeparatorInclude, @NonNull Group experimentSeparatorGroup, @NonNull TextView textFooterTitle, @NonNull TextView textFooterSubtitle, @NonNull MaterialButton footerButton, @NonNull ImageView noEntryArrow) {
    this.rootView = rootView;
    this.experimentSeparatorInclude = experimentSeparatorInclude;
    this.experimentSeparatorGroup = experimentSeparatorGroup;
    this.textFooterTitle = textFooterTitle;
    this.textFooterSubtitle = textFooterSubtitle;
    this.footerButton = footerButton;
    this.noEntryArrow = noEntryArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineHeaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument overload, the inflater cannot build layout
    // params for the root, so the root's XML layout attributes are dropped until it is added to a
    // parent.
    View root = inflater.inflate(R.layout.layout_timeline_header_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineHeaderFooterBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup; a break leaves it on the id that failed, which the
    // code after the block turns into a resource name.
    int id;
    missingId: {
      id = R.id.experiment_separator_include;
      View experimentSeparatorIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (experimentSeparatorIncludeView == null) {
        break missingId;
      }
      // Reached only once the include's root was found; ContentBinding.bind receives that view,
      // not this layout's root.
      ContentBinding experimentSeparatorInclude = ContentBinding.bind(experimentSeparatorIncludeView);

      id = R.id.experiment_separator_group;
      Group experimentSeparatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (experimentSeparatorGroup == null) {
        break missingId;
      }

      id = R.id.text_footer_title;
      TextView textFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFooterTitle == null) {
        break missingId;
      }

      id = R.id.text_footer_subtitle;
      TextView textFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.footer_button;
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.no_entry_arrow;
      ImageView noEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (noEntryArrow == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new LayoutTimelineHeaderFooterBinding((LinearLayout) rootView, experimentSeparatorInclude, experimentSeparatorGroup, textFooterTitle, textFooterSubtitle, footerButton, noEntryArrow);
    }
    // getResourceName gives the package:type/entry form, so a missing arrow is reported with a
    // name ending in id/no_entry_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
