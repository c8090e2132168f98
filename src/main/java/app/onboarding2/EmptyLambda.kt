/*
 * A shared no-op callback for any place that needs a () -> Unit.
 */
package app.onboarding2

internal object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
