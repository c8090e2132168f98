/*
 * Shared do-nothing function object, serving as TabItem's default onClick handler.
 */
package player

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
