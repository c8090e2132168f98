/*
 * Zero-argument action that passes the FoodEntry held as the pair's second value to callback.
 */
package app.mealdetail.compose

import app.model.FoodEntry
import kotlin.jvm.internal.Lambda

class PairSecondSelectAction(
    val callback: Function1<FoodEntry, Unit>,
    val pair: Pair<String, FoodEntry>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = callback.invoke(pair.second)

}
