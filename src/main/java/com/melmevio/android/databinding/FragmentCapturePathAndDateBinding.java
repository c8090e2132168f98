/*
 * Gives the capture form that sets a path and a date and time a single object of typed view
 * handles, resolved once when the view tree is bound. Either inflate overload builds the
 * LinearLayout tree and passes it to bind, which fetches eleven required children in declaration
 * order and throws on the first absent one. The holder stores only references: it sets no text,
 * listeners or state, so all of that is left to whoever owns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_capture_path_and_date.
 */
public final class FragmentCapturePathAndDateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView image;

  /**
   * Two separate buttons rather than a single toggle; this class keeps no record of which one is
   * selected.
   */
  @NonNull
  public final MaterialButton pathOnButton;

  @NonNull
  public final MaterialButton pathOffButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialButton selectDateButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final MaterialButton selectTimeButton;

  /**
   * buttonSave and buttonSaveBottom are distinct views under different IDs, so updating one does
   * not update the other.
   */
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonPrevious;

  @NonNull
  public final MaterialButton buttonSaveBottom;

  private FragmentCapturePathAndDateBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView image, @NonNull MaterialButton pathOnButton, @NonNull MaterialButton pathOffButton, @NonNull TextView date, @NonNull MaterialButton selectDateButton, @NonNull TextView time, @NonNull MaterialButton selectTimeButton, @NonNull MaterialButton buttonSave, @NonNull MaterialButton buttonPrevious, @NonNull MaterialButton buttonSaveBottom) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.image = image;
    this.pathOnButton = pathOnButton;
    this.pathOffButton = pathOffButton;
    this.date = date;
    this.selectDateButton = selectDateButton;
    this.time = time;
    this.selectTimeButton = selectTimeButton;
    this.buttonSave = buttonSave;
    this.buttonPrevious = buttonPrevious;
    this.buttonSaveBottom = buttonSaveBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapturePathAndDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container: it inflates against null, so the root's
    // layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturePathAndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching is done by addView below, so bind
    // always receives the freshly inflated root. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_capture_path_and_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturePathAndDateBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so the shared throw after the block can name
    // whichever view was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.path_on_button;
      MaterialButton pathOnButton = ViewBindings.findChildViewById(rootView, id);
      if (pathOnButton == null) {
        break missingId;
      }

      id = R.id.path_off_button;
      MaterialButton pathOffButton = ViewBindings.findChildViewById(rootView, id);
      if (pathOffButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.select_date_button;
      MaterialButton selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.select_time_button;
      MaterialButton selectTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeButton == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_previous;
      MaterialButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.button_save_bottom;
      MaterialButton buttonSaveBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveBottom == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new FragmentCapturePathAndDateBinding((LinearLayout) rootView, toolbar, image, pathOnButton, pathOffButton, date, selectDateButton, time, selectTimeButton, buttonSave, buttonPrevious, buttonSaveBottom);
    }
    // When several views are missing, only the earliest in the order above is reported; if both
    // image and time are absent, for example, the message names image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
