/*
 * A zero-argument callback that passes the FoodEntry held as the pair's second element to the
 * wrapped one-argument handler.
 */
package app.mealdetail.compose

import app.model.FoodEntry
import kotlin.Function0
import kotlin.Function1
import kotlin.jvm.internal.Lambda

private class ItemSelectAction(
    private val outerScope: Function1<FoodEntry, Unit>,
    private val label: Pair<String, FoodEntry>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        outerScope.invoke(label.second)
    }
}
