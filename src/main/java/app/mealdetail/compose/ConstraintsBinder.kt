/*
 * Given a scope, makes three helper calls that pair the scope fields f, e and g with the scope's
 * c.d and the stored constraintSet's c and e. Each call passes the same trailing arguments.
 */
package app.mealdetail.compose

import kotlin.jvm.internal.Lambda

class ConstraintsBinder(
    val constraintSet: k3.f_2
) : Lambda<Unit>(1), (k3.e_2) -> Unit {
    override fun invoke(scope: k3.e_2) {
        k3.a0_2.a_2.a(scope.f, scope.c.d, 0.0f, 0.0f, 6, null)
        k3.v_2.a_2.a(scope.e, this.constraintSet.c, 0.0f, 0.0f, 6, null)
        k3.v_2.a_2.a(scope.g, this.constraintSet.e, 0.0f, 0.0f, 6, null)
    }
}
