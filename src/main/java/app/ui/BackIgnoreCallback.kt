package app.ui

import androidx.activity.OnBackPressedCallback

/**
 * Back handler that only logs and does nothing else.
 */
object BackIgnoreCallback : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        os.a_2.a.f("Callback ignore back")
    }

}
