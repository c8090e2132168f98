/*
 * Binds R.layout.layout_capture_camera: a FrameLayout root holding a CameraX PreviewView, a focus
 * indicator image, back, flash, import and capture image buttons, a bottom bar, a card view and a
 * text-only material button. bind resolves all nine children in a fixed order before constructing
 * anything. A missing one aborts with a NullPointerException naming its id, so callers never get a
 * partly filled binding. The object keeps only references to these views; the same views stay
 * reachable through getRoot.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_capture_camera.
 */
public final class LayoutCaptureCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a PreviewView or a subclass; a view of another class under view_finder makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final ImageView focusIndicator;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonFlash;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton buttonImport;

  /**
   * captureCardView and buttonCapture are each found from the root, so bind does not require the
   * button to sit inside the card.
   */
  @NonNull
  public final MaterialCardView captureCardView;

  @NonNull
  public final ImageButton buttonCapture;

  @NonNull
  public final MaterialButton buttonTextOnly;

  private LayoutCaptureCameraBinding(@NonNull FrameLayout rootView, @NonNull PreviewView viewFinder, @NonNull ImageView focusIndicator, @NonNull ImageButton buttonBack, @NonNull ImageButton buttonFlash, @NonNull LinearLayout bottomBar, @NonNull ImageButton buttonImport, @NonNull MaterialCardView captureCardView, @NonNull ImageButton buttonCapture, @NonNull MaterialButton buttonTextOnly) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
    this.focusIndicator = focusIndicator;
    this.buttonBack = buttonBack;
    this.buttonFlash = buttonFlash;
    this.bottomBar = bottomBar;
    this.buttonImport = buttonImport;
    this.captureCardView = captureCardView;
    this.buttonCapture = buttonCapture;
    this.buttonTextOnly = buttonTextOnly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaptureCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptureCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true; then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_capture_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptureCameraBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Lookups run from view_finder to button_text_only. When several views are absent, the
    // earliest one in this order is reported; for example, a missing focus_indicator is named even
    // if button_flash is missing too.
    missingId: {
      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.focus_indicator;
      ImageView focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_flash;
      ImageButton buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_import;
      ImageButton buttonImport = ViewBindings.findChildViewById(rootView, id);
      if (buttonImport == null) {
        break missingId;
      }

      id = R.id.capture_card_view;
      MaterialCardView captureCardView = ViewBindings.findChildViewById(rootView, id);
      if (captureCardView == null) {
        break missingId;
      }

      id = R.id.button_capture;
      ImageButton buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_text_only;
      MaterialButton buttonTextOnly = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextOnly == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all nine lookups succeed.
      return new LayoutCaptureCameraBinding((FrameLayout) rootView, viewFinder, focusIndicator, buttonBack, buttonFlash, bottomBar, buttonImport, captureCardView, buttonCapture, buttonTextOnly);
    }
    // The message carries the full package:id/entry resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
