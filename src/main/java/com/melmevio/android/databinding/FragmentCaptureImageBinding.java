/*
 * Holds typed references to the three children of a ViewFlipper-rooted capture screen: a plain
 * frame and two included layouts that each get their own binding. inflate creates the tree and
 * delegates to bind, which resolves the children in a fixed order and throws on the first one it
 * cannot find. getRoot returns the flipper itself, the view that decides which one of these
 * children is shown at a time.
 */
package com.melmevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melmevio.android.R;

/**
 * Binds the views of R.layout.fragment_capture_image.
 */
public final class FragmentCaptureImageBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final FrameLayout childEmpty;

  @NonNull
  public final LayoutCaptureEnableBinding childEnable;

  @NonNull
  public final LayoutCaptureCameraBinding childCamera;

  private FragmentCaptureImageBinding(@NonNull ViewFlipper rootView, @NonNull FrameLayout childEmpty, @NonNull LayoutCaptureEnableBinding childEnable, @NonNull LayoutCaptureCameraBinding childCamera) {
    this.rootView = rootView;
    this.childEmpty = childEmpty;
    this.childEnable = childEnable;
    this.childCamera = childCamera;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's own layout_ attributes are not resolved against
    // any container, and the caller adds the root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_capture_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.child_empty;
      FrameLayout childEmpty = ViewBindings.findChildViewById(rootView, id);
      if (childEmpty == null) {
        break missingId;
      }

      id = R.id.child_enable;
      // The included layout is fetched as a plain View first and only then wrapped by its own
      // binding's bind, which resolves the views inside it.
      View childEnableView = ViewBindings.findChildViewById(rootView, id);
      if (childEnableView == null) {
        break missingId;
      }
      LayoutCaptureEnableBinding childEnable = LayoutCaptureEnableBinding.bind(childEnableView);

      id = R.id.child_camera;
      View childCameraView = ViewBindings.findChildViewById(rootView, id);
      if (childCameraView == null) {
        break missingId;
      }
      LayoutCaptureCameraBinding childCamera = LayoutCaptureCameraBinding.bind(childCameraView);

      return new FragmentCaptureImageBinding((ViewFlipper) rootView, childEmpty, childEnable, childCamera);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null, and the
    // NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
