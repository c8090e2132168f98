/*
 * Returns null for every index it is given, ignoring the index.
 */
package app.mealdetail.compose

object NullResultLambda : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
