package app.mealdetail

import a1.x1_2
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda

// Trailing edit icon, drawn only when the field shows it.
class EditIconLambda(val view: EditableTextField) : Lambda<Unit>(2), (f1.g_2, Int) -> Unit {
    override fun invoke(composer: f1.g_2, changed: Int) {
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            // Checked on each run, so the trailing slot stays empty while showEditIcon() is false.
            // The icon is tinted text_hint.
            if (view.showEditIcon()) {
                x1_2.a(p2.c_2.b(R.drawable.ic_edit, composer, 0), null, null,
                    p2.c_2.a(R.color.text_hint, composer), composer, 56, 4)
            }
        }
    }
}
