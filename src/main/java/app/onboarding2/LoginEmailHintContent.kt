package app.onboarding2

import a1.k6_2
import com.melmevio.android.R

internal class LoginEmailHintContent(
    private val hintText: s2.z_2
) : Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, changed: Int) {
        // The body is skipped only when bits 0xb of changed equal exactly 2 and composer.u()
        // holds.
        if (((changed and 0xb) xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            val text = w1.i_2.c0(R.string.hint_login_email, composer)
            // The caller's style and the hint text are the only arguments here that are not null,
            // zero or false.
            val style = hintText
            k6_2.c(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                style,
                composer,
                0,
                0,
                32766
            )
        }
    }
}
