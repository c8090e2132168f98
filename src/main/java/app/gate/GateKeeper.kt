/*
 * Pairs a name with a boolean; equality and copy use both fields.
 */
package app.gate

data class GateKeeper(
    val name: String,
    val value: Boolean
)
