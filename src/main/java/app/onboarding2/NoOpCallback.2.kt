package app.onboarding2

/**
 * Stateless callback that does nothing when invoked: the loading dialog cannot be dismissed.
 */
object LoadingDialogDismissAction : () -> Unit {
    override fun invoke() {
    }
}
