package app.ui

import android.os.Bundle
import android.view.View
import comingsoon.InsetsHandler
import com.melmevio.android.ui.reminders.ReminderAddFragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import base.BaseViewModel

/**
 * Base fragment class that provides generic functionality for [BaseViewModel]s.
 *
 * @param VM The type of your [BaseViewModel].
 * @param VS The type of the view state.
 */
abstract class ViewStateFragment<VS : Any, VM : BaseViewModel<VS>> : ViewModelFragment<VS, VM>() {

    /**
     * Status bar appearance is reapplied on every resume, so returning from another screen
     * restores this fragment's setting.
     */
    override fun onResume() {
        super.onResume()
        // Get the controller for this window
        val activity = activity ?: return
        val window = activity.window ?: return
        // Without an attached root view there is nothing to control, so the status bar is left as
        // it is.
        val decorView = view ?: return
        val windowInsetsController = WindowInsetsControllerCompat(window, decorView)

        // Set the status bar appearance based on the mode
        val isLightStatusBars = createBinding()
        // Writes the flag only when it differs from the current value, so resuming with the same
        // appearance changes nothing.
        if (isLightStatusBars != windowInsetsController.isAppearanceLightStatusBars) {
            windowInsetsController.isAppearanceLightStatusBars = isLightStatusBars
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installs InsetsHandler on the root view after the base setup and replaces any listener
        // set on it earlier.
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsHandler(this))
    }

    override fun render(viewState: VS) {
        // Override if needed
    }

    // Whether the status bar should use the light appearance for this fragment
    open fun createBinding() = when (this) {
        is ReminderAddFragment -> {
            // Only ReminderAddFragment gets the light status bar appearance; every other subclass
            // gets false unless it overrides this.
            true
        }

        else -> {
            false
        }
    }

    companion object {
        const val NONE = 0
    }

}
