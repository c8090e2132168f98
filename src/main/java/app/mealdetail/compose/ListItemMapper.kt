/*
 * Maps an index to a value: the argument is cast to Number, truncated to Int, used to index list,
 * and that element is passed to mapper.
 */
package app.mealdetail.compose

import kotlin.jvm.internal.Lambda

class ListItemMapper(val mapper: Function1<Any?, Any?>, val list: List<Any?>) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = mapper.invoke(list[(p1 as Number).toInt()])

}
