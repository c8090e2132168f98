/*
 * Wraps the simple meal separator: a top image, a container with an included experiment separator,
 * and a bottom image. inflate builds the tree and passes it to bind. bind resolves the ids in
 * order and wraps the included view with ContentBinding.bind once it is known to exist. It builds
 * the binding only when all lookups succeed.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ContentBinding;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_simple_meal_separator.
 */
public final class LayoutSimpleMealSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final FrameLayout experimentSeparatorContainer;

  /**
   * Holds the result of ContentBinding.bind on the included view rather than the view itself.
   */
  @NonNull
  public final ContentBinding experimentSeparatorInclude;

  @NonNull
  public final ImageView image;

  private LayoutSimpleMealSeparatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTop, @NonNull FrameLayout experimentSeparatorContainer, @NonNull ContentBinding experimentSeparatorInclude, @NonNull ImageView image) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.experimentSeparatorContainer = experimentSeparatorContainer;
    this.experimentSeparatorInclude = experimentSeparatorInclude;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleMealSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleMealSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself. addView does that on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_simple_meal_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleMealSeparatorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id set to the failing id. If image_top is missing,
    // the message names image_top even when other views are missing too.
    missingId: {
      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.experiment_separator_container;
      FrameLayout experimentSeparatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (experimentSeparatorContainer == null) {
        break missingId;
      }

      id = R.id.experiment_separator_include;
      // Found as a plain View and null-checked before being wrapped, so ContentBinding.bind never
      // receives null.
      View experimentSeparatorIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (experimentSeparatorIncludeView == null) {
        break missingId;
      }
      ContentBinding experimentSeparatorInclude = ContentBinding.bind(experimentSeparatorIncludeView);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutSimpleMealSeparatorBinding((LinearLayout) rootView, imageTop, experimentSeparatorContainer, experimentSeparatorInclude, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
