package forgotpassword

import androidx.activity.OnBackPressedCallback
import os.a_2

/**
 * While enabled, this consumes back presses and only logs them.
 */
internal val ignoreBackCallback: OnBackPressedCallback.() -> Unit = {
    a_2.a.f("Callback ignore back")
}
