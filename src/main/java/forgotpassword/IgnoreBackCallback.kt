/*
 * Back-press handler body that only logs the press.
 */
package forgotpassword

import androidx.activity.OnBackPressedCallback
import logging.AppLogger

internal val ignoreBackCallback: OnBackPressedCallback.() -> Unit = {
    AppLogger.log("Callback ignore back")
}
