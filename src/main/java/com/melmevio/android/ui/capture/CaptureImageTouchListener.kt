package com.melmevio.android.ui.capture

import android.view.MotionEvent

class CaptureImageTouchListener(
    private val fragment: CaptureImageFragment
): Function1<MotionEvent?, Unit> {

    /**
     * Null events are dropped; only real touches become OnFocusTapped events.
     */
    override fun invoke(me: MotionEvent?) {
        val viewModel = fragment.viewModel
        me?.let { viewModel.sendEvent(CaptureImageViewModel.OnFocusTapped(it)) }
    }
}
