package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ConnectScreenRunner(
    private val modifier: Modifier,
    private val showLogin: Boolean,
    private val onSkip: () -> Unit,
    private val onNext: () -> Unit
) {
  // Recomposes the connect screen with the captured arguments.
  @Composable
  operator fun invoke() {
    // The arguments are fixed at construction, so changing them needs a new runner.
    ConnectScreen(modifier, showLogin, onSkip, onNext)
  }
}
