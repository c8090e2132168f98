/*
 * One-argument adapter that casts its argument to Boolean and calls callback with the stored
 * reaction comment.
 */
package app.mealdetail.compose

import app.model.Comment
import kotlin.jvm.internal.Lambda

class ReactionToggleCallback(
    val callback: Function2<Comment, Boolean, Unit>,
    val reaction: Comment
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = callback.invoke(reaction, p1 as Boolean)

}
