package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import databinding.CaptureImageBinding;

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
        ((k4.e_2.b_2)((k4.e_2) captureImageFragment.gestureDetector$delegate.getValue()).a)
        .a.onTouchEvent(motionEvent);
        ((CaptureImageBinding) captureImageFragment.getBinding()).content.touchView
        .onTouchEvent(motionEvent);

        // Returning true consumes every touch, so the view's own click and long-click handling
        // never run.
        return true;
    }

}
