/*
 * Ignores its argument and returns null for every input.
 */
package connect

class ItemKeyNone : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return null
    }
}
