/*
 * Wraps a card that holds a title, a ChipGroup and an empty-state text view. inflate inflates the
 * card, attaches it if asked and calls bind. bind checks the three ids in order and either builds
 * the binding or throws naming the first one missing, so the fields are never null.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_qa_card.
 */
public final class LayoutQaCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ChipGroup chipContainer;

  @NonNull
  public final TextView empty;

  private LayoutQaCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView title, @NonNull ChipGroup chipContainer, @NonNull TextView empty) {
    this.rootView = rootView;
    this.title = title;
    this.chipContainer = chipContainer;
    this.empty = empty;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only contributes layout parameters. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_qa_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaCardBinding bind(@NonNull View rootView) {
    int id;
    // The order is title, chip_container, empty. The first lookup that returns null ends the
    // block, and its id is the one named.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.chip_container;
      ChipGroup chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The card itself is the root, so rootView must be a MaterialCardView or the cast throws
      // ClassCastException.
      return new LayoutQaCardBinding((MaterialCardView) rootView, title, chipContainer, empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
