/*
 * Zero-argument action that passes the stored comment to callback each time it runs.
 */
package app.mealdetail.compose

import app.model.Comment
import kotlin.jvm.internal.Lambda

class ItemSelectAction2(
    val callback: Function1<Comment, Unit>,
    val item: Comment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = callback.invoke(item)

}
