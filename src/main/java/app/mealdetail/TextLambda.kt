package app.mealdetail

import a1.k6_2
import comingsoon.AppFonts
import kotlin.jvm.internal.Lambda

// Placeholder text of the meal detail text field.
class TextLambda(val text: String) : Lambda<Unit>(2), (f1.g_2, Int) -> Unit {
    /**
     * (changed and 0xb) xor 2 is zero only when the masked flags are exactly 2. For example, 6
     * passes (6 and 0xb = 2), while 3 gives 1.
     */
    override fun invoke(composer: f1.g_2, changed: Int) {
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            val fontFamily = AppFonts.fontFamily
            val fontSize = t2.e_2.r(16)
            k6_2.c(text, null, 0L, fontSize, null, x2.s_2.N, fontFamily, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 1772544, 0, 65430)
        }
    }
}
