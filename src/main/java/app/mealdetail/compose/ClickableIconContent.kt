/*
 * Passes onClick and ComposableSingletons.closeIconLambda to a1.w1_2.a. When (flags and 0xb) xor 2
 * is 0 and composer.u() is true, only composer.B() runs.
 */
package app.mealdetail.compose

class ClickableIconContent(
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : (f1.g_2, Int) -> Unit {
    override fun invoke(composer: f1.g_2, flags: Int) {
        if ((flags and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            a1.w1_2.a(
                onClick,
                null,
                false,
                null,
                ComposableSingletons.closeIconLambda,
                composer,
                24576 or (changedFlags and 14),
                14,
            )
        }
    }
}
