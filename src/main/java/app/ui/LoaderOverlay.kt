/*
 * Shows a full-page loader, optionally after a delay, and keeps it up for at least one second once
 * it appears. show posts or runs hideRunnable, which records the start time and reveals the
 * loader; hide runs or delays showRunnable, which hides it. While the loader is visible, back
 * presses are caught through the given activity's dispatcher.
 */
package app.ui

import android.os.Handler
import android.os.SystemClock.uptimeMillis
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.binding.FullPageLoaderBinding
import kotlin.math.min

class LoaderOverlay(
    private val binding: FullPageLoaderBinding,
    private val fragmentManager: FragmentActivity? = null,
    private val view: View? = null,
    private val delayMillis: Long = 0,
) {

    companion object

    private var backCallback: OnBackPressedCallback? = null

    private val elevation: Float? = view?.elevation

    private fun show(view: View, inner: View) {
        view.isVisible = true
        inner.isVisible = true

        // Dropping any earlier callback first keeps repeated shows from stacking enabled back
        // handlers.
        backCallback?.isEnabled = false
        backCallback = null

        fragmentManager?.let {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are swallowed while the loader is shown
                }
            }
            backCallback = callback
            it.onBackPressedDispatcher.addCallback(callback)
        }

        // The elevation comes from the constructor's view, but the z set here belongs to the root
        // passed in, which lifts the overlay one unit above that view.
        elevation?.let { elevation ->
            view.z = elevation + 1f
        }
    }

    private fun hide(view: View, inner: View) {
        view.isVisible = false
        inner.isVisible = false

        backCallback?.isEnabled = false
        backCallback = null

        elevation?.let {
            view.z = elevation
        }
    }

    private val loader: ConstraintLayout = binding.getLayout()

    /**
     * Bound to the main looper, so every delayed show and hide runs on the main thread.
     */
    private val handler = Handler(binding.root.context.mainLooper)

    // Minimum time the loader stays visible once shown
    private val minDelay: Long = min(1000L, 1000L)

    private var startTime: Long = -1

    private val hideRunnable = Runnable {
        startTime = uptimeMillis()
        show(binding.root, loader)
    }


    private val showRunnable = Runnable {
        hide(binding.root, loader)
    }

    fun hide() {
        // A loader shown at uptime 0 and hidden at 300 hides 700 ms later. If it is not yet
        // visible, cancelling the pending show means a fast load never reveals it.
        if (loader.isVisible) {
            handler.removeCallbacks(showRunnable)
            val runningTime = uptimeMillis() - startTime
            if (runningTime >= minDelay) {
                showRunnable.run()
            } else {
                handler.postDelayed(
                    showRunnable,
                    minDelay - runningTime
                )
            }
        } else {
            handler.removeCallbacks(hideRunnable)
        }
    }

    fun show() {
        if (delayMillis > 0) {
            handler.removeCallbacks(hideRunnable)
            handler.postDelayed(hideRunnable, delayMillis)
        } else {
            hideRunnable.run()
        }
    }

}
