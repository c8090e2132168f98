package app.login.state

import android.view.View
import app.di2.showErrorSnackbar
import kotlinx.coroutines.delay

suspend fun showErrorDelayedCoroutine(view: View, error: String) {
    delay(1000)
    view.showErrorSnackbar(error)
}
