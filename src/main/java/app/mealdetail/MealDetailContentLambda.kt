package app.mealdetail

import a1.f6_2
import a1.k6_2
import a1.u5_2
import androidx.compose.ui.platform.w1_2
import com.melmevio.android.R
import comingsoon.AppFonts
import kotlin.jvm.internal.Lambda
import s0.t1_2
import y0.t2_2

// Text field with a placeholder, an edit icon and a keyboard "done" action.
class MealDetailContentLambda(
    val view: EditableTextField,
    val keyboardController: w1_2,
    val text: f1.w0_2<String>,
    val hint: String
) : Lambda<Unit>(2), (f1.g_2, Int) -> Unit {
    /**
     * Same skip test as in TextLambda. Otherwise the text field is built from the current
     * text.value.
     */
    override fun invoke(composer: f1.g_2, changed: Int) {
        if ((changed and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            val value = text.value
            val modifier = u1.y_2.a(vc.a_2.w(t1_2.i(r1.j_2.a_2.A, 0.0f, 1), 16f, 0.0f, 2), view.focusRequester)
            // Read again on every run, so a change in view.isReadOnly() applies on the next
            // recomposition.
            val readOnly = view.isReadOnly()
            val defaults = u5_2.a
            val transparent = w1.s_2.g
            val textColor = p2.c_2.a(R.color.text_dark_2, composer)
            val placeholderColor = p2.c_2.a(R.color.text_hint, composer)
            // The disabled colours repeat the enabled ones, so the text and placeholder colours
            // stay the same in that state.
            val disabledTextColor = p2.c_2.a(R.color.text_dark_2, composer)
            val disabledPlaceholderColor = p2.c_2.a(R.color.text_hint, composer)
            val colors = defaults.e(textColor, disabledTextColor, transparent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, placeholderColor, disabledPlaceholderColor, composer, 524280)
            val localStyle: s2.z_2 = composer.m(k6_2.a_5)
            val fontFamily = AppFonts.fontFamily
            val fontSize = t2.e_2.r(16)
            val textStyle = s2.z_2.a(localStyle, 0L, fontSize, x2.s_2.N, null, null, fontFamily, null, 0L, null, null,
                null, 0L, null, null, null, null, 0L, null, 262105)
            val keyboardOptions = y0.u0_2(3, true, 1, 7, null)
            val controller = keyboardController
            // Remembers the "done" action for as long as the keyboard controller stays the same.
            composer.e(1157296644)
            val controllerChanged = composer.P(controller)
            var onDone = composer.g()
            // A new KeyboardDoneLambda is made only when the controller differs or the slot still
            // holds f1.g_2.a_2.b. Otherwise the stored one is reused.
            if (controllerChanged || onDone === f1.g_2.a_2.b) {
                onDone = KeyboardDoneLambda(controller)
                composer.H(onDone)
            }
            composer.L()
            val keyboardActions = y0.t0_2(onDone as KeyboardDoneLambda, null, null, null, null, null, 62)
            // Unlike onDone, this is built anew on every run, around the same view and text state.
            val onValueChange = ValueChangeLambda(view, text)
            val placeholder = t2_2.s(composer, -819911829, true, TextLambda(hint))
            // The placeholder and trailing icon take the hint and view captured by this lambda.
            val trailingIcon = t2_2.s(composer, -819910136, true, EditIconLambda(view))
            f6_2.a(value, onValueChange, modifier, false, readOnly, textStyle, null, placeholder, null, trailingIcon,
                false, null, keyboardOptions, keyboardActions, false, 0, null, null, colors, composer, 817889280,
                24576, 232776)
        }
    }
}
