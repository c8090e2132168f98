/*
 * Shared do-nothing function object, serving as TabLabel's default onClick handler.
 */
package player

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
