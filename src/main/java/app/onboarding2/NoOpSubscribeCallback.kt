/*
 * A shared callback whose invoke does nothing when called.
 */
package app.onboarding2

object NoOpSubscribeCallback : () -> Unit {
    override fun invoke() {
    }
}
