package app.onboarding2

/**
 * Does nothing, so a dismiss request that reaches it is simply ignored.
 */
internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
