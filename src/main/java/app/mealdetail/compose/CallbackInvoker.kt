/*
 * Wraps a lambda as a Function0 whose invoke simply runs it.
 */
package app.mealdetail.compose

internal class CallbackInvoker(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
