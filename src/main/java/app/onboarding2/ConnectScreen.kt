/*
 * Wraps the connect content in a Box that carries the caller's modifier.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The connect choice: next connects with a friend's code, skip goes to the login, shown only when
 * showLogin is set.
 */
@Composable
fun ConnectScreen(modifier: Modifier, showLogin: Boolean, onSkip: () -> Unit, onNext: () -> Unit) {
    Box(modifier) {
        // The value that ConnectScreenContent returns is invoked at once, inside the Box.
        ConnectScreenContent(onNext, showLogin, onSkip)()
    }
}
