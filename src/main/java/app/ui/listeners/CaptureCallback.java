/*
 * A single method that takes the fragment to inject; the generated component is cast to this type
 * to call it.
 */
package app.ui.listeners;

import com.melmevio.android.ui.capture.CapturePathAndDateFragment;

/**
 * Injects a CapturePathAndDateFragment; implemented by the generated Hilt component.
 */
public interface CaptureCallback {

    void onCaptureRequested(CapturePathAndDateFragment capturePathAndDateFragment);

}
