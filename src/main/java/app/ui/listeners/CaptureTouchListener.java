package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;


import com.melmevio.android.ui.capture.CaptureImageFragment;

/**
 * Forwards touch events to the fragment's gesture detector and to the
 * touch view of its binding.
 */
public final class CaptureTouchListener implements View.OnTouchListener {

    public final CaptureImageFragment fragment;

    public CaptureTouchListener(CaptureImageFragment captureImageFragment) {
        fragment = captureImageFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // Each event goes first to the gesture detector, then to the binding's touch view, so both
        // see every event.
        CaptureImageFragment captureImageFragment = fragment;
        captureImageFragment.getGestureDetector().onTouchEvent(motionEvent);
        captureImageFragment.getBinding().childCamera.viewFinder.onTouchEvent(motionEvent);

        // Returning true consumes every touch, so the view's own click and long-click handling
        // never run.
        return true;
    }

}
