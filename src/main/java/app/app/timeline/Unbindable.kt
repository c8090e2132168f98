/*
 * Contract for holders that run a cleanup step when unbound.
 */
package app.timeline

interface Unbindable {
    fun unbind()
}
