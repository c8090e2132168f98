/*
 * Contract for reading, setting and clearing one stored customer identifier.
 */
package app.valvonor

internal interface IdentifierStore {
    fun getIdentifier(): String?
    fun clearIdentifier(identifier: String)
    fun setIdentifier(identifier: String)
}
