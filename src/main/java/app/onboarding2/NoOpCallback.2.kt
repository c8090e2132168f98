package app.onboarding2

/**
 * Stateless callback that does nothing when invoked, for a required () -> Unit slot.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
