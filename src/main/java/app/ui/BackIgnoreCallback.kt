/*
 * A shared back-press handler that only writes a debug log line.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import timber.log.Timber

object BackIgnoreCallback : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        Timber.d("Callback ignore back")
    }

}
