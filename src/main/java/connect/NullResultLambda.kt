/*
 * Defines a shared function object that ignores its argument and always returns null.
 */
package connect

internal object NullResultLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
