/*
 * Binds R.layout.layout_capture_enable, a LinearLayout root with an image back button and a
 * material button whose id is button_enable_camera. bind checks button_back and then
 * button_enable_camera, and throws a NullPointerException naming the first id it cannot find.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.layout_capture_enable.
 */
public final class LayoutCaptureEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id button_back with LayoutCaptureCameraBinding. Each binding searches only under
   * its own root, so the two never pick up each other's button.
   */
  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonEnableCamera;

  private LayoutCaptureEnableBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonBack, @NonNull MaterialButton buttonEnableCamera) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonEnableCamera = buttonEnableCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaptureEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptureEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_capture_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptureEnableBinding bind(@NonNull View rootView) {
    int id;
    // When both buttons are absent, the message names button_back, the first lookup.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_enable_camera;
      MaterialButton buttonEnableCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnableCamera == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new LayoutCaptureEnableBinding((LinearLayout) rootView, buttonBack, buttonEnableCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
