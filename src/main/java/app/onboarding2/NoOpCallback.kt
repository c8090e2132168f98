package app.onboarding2

/**
 * Does nothing, so a dismiss request that reaches it is simply ignored.
 */
internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}

/**
 * Stateless callback that does nothing when invoked: the loading dialog cannot be dismissed.
 */
object LoadingDialogDismissAction : () -> Unit {
    override fun invoke() {
    }
}
