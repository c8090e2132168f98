package app.ui.listeners;

import com.melmevio.android.ui.capture.CaptureImageFragment;

/**
 * Injects a CaptureImageFragment; implemented by the generated Hilt component.
 */
public interface CaptureImageCallback {

    /**
     * Called at most once per fragment from CaptureImageHostFragment.inject, guarded by its
     * injected flag.
     */
    void onImageCaptureRequested(CaptureImageFragment captureImageFragment);

}
