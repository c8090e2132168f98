/*
 * Bundles typed handles for a capture selector made of option buttons, several of which have a
 * matching premium badge text view. inflate creates the LinearLayout tree, then bind resolves all
 * thirteen children in a fixed order, and the finished object only stores the references. Badge
 * visibility and button actions are not set here: callers receive each badge and its button as
 * independent fields and must update every pair themselves.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_capture_selector.
 */
public final class FragmentCaptureSelectorBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; the cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonReflection;

  /**
   * Five buttons have a matching badge field (reflection, beverages, movement, notes, favorites);
   * buttonTextOnly, buttonImportImage and buttonCamera have none, so there is no badge to show or
   * hide for them.
   */
  @NonNull
  public final TextView premiumBadgeReflection;

  @NonNull
  public final MaterialButton buttonBeverages;

  @NonNull
  public final TextView premiumBadgeBeverages;

  @NonNull
  public final MaterialButton buttonMovement;

  @NonNull
  public final TextView premiumBadgeMovement;

  @NonNull
  public final MaterialButton buttonNotes;

  @NonNull
  public final TextView premiumBadgeNotes;

  @NonNull
  public final MaterialButton buttonTextOnly;

  @NonNull
  public final MaterialButton buttonImportImage;

  @NonNull
  public final MaterialButton buttonFavorites;

  @NonNull
  public final TextView premiumBadgeFavorites;

  /**
   * Last in constructor order and last to be looked up in bind, so it is reported as missing only
   * when every earlier view was found.
   */
  @NonNull
  public final MaterialButton buttonCamera;

  private FragmentCaptureSelectorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonReflection, @NonNull TextView premiumBadgeReflection, @NonNull MaterialButton buttonBeverages, @NonNull TextView premiumBadgeBeverages, @NonNull MaterialButton buttonMovement, @NonNull TextView premiumBadgeMovement, @NonNull MaterialButton buttonNotes, @NonNull TextView premiumBadgeNotes, @NonNull MaterialButton buttonTextOnly, @NonNull MaterialButton buttonImportImage, @NonNull MaterialButton buttonFavorites, @NonNull TextView premiumBadgeFavorites, @NonNull MaterialButton buttonCamera) {
    this.rootView = rootView;
    this.buttonReflection = buttonReflection;
    this.premiumBadgeReflection = premiumBadgeReflection;
    this.buttonBeverages = buttonBeverages;
    this.premiumBadgeBeverages = premiumBadgeBeverages;
    this.buttonMovement = buttonMovement;
    this.premiumBadgeMovement = premiumBadgeMovement;
    this.buttonNotes = buttonNotes;
    this.premiumBadgeNotes = premiumBadgeNotes;
    this.buttonTextOnly = buttonTextOnly;
    this.buttonImportImage = buttonImportImage;
    this.buttonFavorites = buttonFavorites;
    this.premiumBadgeFavorites = premiumBadgeFavorites;
    this.buttonCamera = buttonCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any container,
    // and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the parent still supplies layout params while the addView below
    // decides attachment; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_capture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureSelectorBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved; its last value before a break identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.button_reflection;
      MaterialButton buttonReflection = ViewBindings.findChildViewById(rootView, id);
      if (buttonReflection == null) {
        break missingId;
      }

      // Badges are required just like buttons: a layout without premium_badge_reflection fails
      // bind even if every button exists.
      id = R.id.premium_badge_reflection;
      TextView premiumBadgeReflection = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeReflection == null) {
        break missingId;
      }

      id = R.id.button_beverages;
      MaterialButton buttonBeverages = ViewBindings.findChildViewById(rootView, id);
      if (buttonBeverages == null) {
        break missingId;
      }

      id = R.id.premium_badge_beverages;
      TextView premiumBadgeBeverages = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeBeverages == null) {
        break missingId;
      }

      id = R.id.button_movement;
      MaterialButton buttonMovement = ViewBindings.findChildViewById(rootView, id);
      if (buttonMovement == null) {
        break missingId;
      }

      id = R.id.premium_badge_movement;
      TextView premiumBadgeMovement = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeMovement == null) {
        break missingId;
      }

      id = R.id.button_notes;
      MaterialButton buttonNotes = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotes == null) {
        break missingId;
      }

      id = R.id.premium_badge_notes;
      TextView premiumBadgeNotes = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeNotes == null) {
        break missingId;
      }

      id = R.id.button_text_only;
      MaterialButton buttonTextOnly = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextOnly == null) {
        break missingId;
      }

      id = R.id.button_import_image;
      MaterialButton buttonImportImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImportImage == null) {
        break missingId;
      }

      id = R.id.button_favorites;
      MaterialButton buttonFavorites = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorites == null) {
        break missingId;
      }

      id = R.id.premium_badge_favorites;
      TextView premiumBadgeFavorites = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeFavorites == null) {
        break missingId;
      }

      id = R.id.button_camera;
      MaterialButton buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; swapping two views of the
      // same type, such as premiumBadgeNotes and premiumBadgeFavorites, would still compile but
      // fill the wrong fields.
      return new FragmentCaptureSelectorBinding((LinearLayout) rootView, buttonReflection, premiumBadgeReflection, buttonBeverages, premiumBadgeBeverages, buttonMovement, premiumBadgeMovement, buttonNotes, premiumBadgeNotes, buttonTextOnly, buttonImportImage, buttonFavorites, premiumBadgeFavorites, buttonCamera);
    }
    // Produces a name of the form package:id/entry for the stored id, so the message points at the
    // layout entry that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
