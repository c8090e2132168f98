/*
 * Waits one second, then shows the message in a snackbar on the fragment's view.
 */
package app.changepassword

import app.di2.showSnackbar
import com.melmevio.android.ui.settings.changepassword.ChangePasswordFragment
import kotlinx.coroutines.delay

internal suspend fun ChangePasswordFragment.showInfoDelayedContinuation(message: String) {
    delay(1000)

    requireView().showSnackbar(message)
}
