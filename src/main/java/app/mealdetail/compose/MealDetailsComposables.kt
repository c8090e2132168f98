/*
 * Exposes the delete and star icon bodies, each wrapped by y0.t2_2.t with a fixed key.
 */
package app.mealdetail.compose

object MealDetailsComposables {
    /**
     * Declared var, so either content can be replaced at runtime.
     */
    var deleteIconContent: (f1.g_2, Int) -> Unit =
        y0.t2_2.t(-985531850, false, DeleteMealIcon) as (f1.g_2, Int) -> Unit
    var starIconContent: (f1.g_2, Int) -> Unit =
        y0.t2_2.t(-985530404, false, StarMealIcon) as (f1.g_2, Int) -> Unit
}
