/*
 * Wraps the meal-entry layout so callers reach its two time labels, a ComposeView indicator and
 * three images with their frame containers through typed fields. inflate builds the tree and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. Every field is
 * filled only after all nine lookups succeed, so a built instance never holds a null view. The
 * final fields keep one binding tied to the same views for its whole life.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_meal_entry.
 */
public final class LayoutMealEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ComposeView unreadMessageIndicator;

  @NonNull
  public final FrameLayout image3Container;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final FrameLayout image2Container;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final FrameLayout image1Container;

  @NonNull
  public final ImageView image1;

  /**
   * Private, so instances come only from bind, which passes an argument only after it has been
   * found under the root.
   */
  private LayoutMealEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView time, @NonNull TextView elapsedTime, @NonNull ComposeView unreadMessageIndicator, @NonNull FrameLayout image3Container, @NonNull ImageView image3, @NonNull FrameLayout image2Container, @NonNull ImageView image2, @NonNull FrameLayout image1Container, @NonNull ImageView image1) {
    this.rootView = rootView;
    this.time = time;
    this.elapsedTime = elapsedTime;
    this.unreadMessageIndicator = unreadMessageIndicator;
    this.image3Container = image3Container;
    this.image3 = image3;
    this.image2Container = image2Container;
    this.image2 = image2;
    this.image1Container = image1Container;
    this.image1 = image1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMealEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMealEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout parameters and the
    // addView below does the attaching. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_meal_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMealEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight to the throw after this block, and id keeps the id that
    // failed. Example: if time and elapsed_time are found but unread_message_indicator is missing,
    // id is left at R.id.unread_message_indicator, and that name alone is reported.
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.elapsed_time;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.unread_message_indicator;
      ComposeView unreadMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageIndicator == null) {
        break missingId;
      }

      // Each image is looked up after its container, and both are required separately, so a
      // container found without its image still fails.
      id = R.id.image3_container;
      FrameLayout image3Container = ViewBindings.findChildViewById(rootView, id);
      if (image3Container == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image2_container;
      FrameLayout image2Container = ViewBindings.findChildViewById(rootView, id);
      if (image2Container == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image1_container;
      FrameLayout image1Container = ViewBindings.findChildViewById(rootView, id);
      if (image1Container == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException, after all the lookups have already passed.
      return new LayoutMealEntryBinding((ConstraintLayout) rootView, time, elapsedTime, unreadMessageIndicator, image3Container, image3, image2Container, image2, image1Container, image1);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
