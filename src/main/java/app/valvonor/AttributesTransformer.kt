/*
 * Contract turning a map with nullable values into one without nulls.
 */
package app.valvonor

internal interface AttributesTransformer {
    fun transform(attributes: Map<String, Any?>): Map<String, Any>
}
