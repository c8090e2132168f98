package app.chat

import a1.k6_2
import app.ui.theme.AppColors
import com.melmevio.android.R
import app.download.o0_2
import f1.g_2
import p0.c1_2
import p2.c_2
import s0.t1_2
import x0.i_2
import y0.t2_2

/**
 * Lambdas are held once in an object, so every caller shares the same instances.
 */
object ChatComposableSingletons {
    /**
     * Draws the fixed text "Message..."; the numeric key passed with false must stay stable for
     * this lambda.
     */
    var placeholderComposable: (g_2, Int) -> Unit = t2_2.t(
        -985535987, false, { composer: g_2, changed: Int ->
            // skip when nothing changed and the composer allows skipping
            if (((changed and 0xb) xor 2) == 0 && composer.u()) {
                composer.B()
            } else {
                k6_2.c(
                    "Message...",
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
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
            }
        }
    ) as (g_2, Int) -> Unit

    /**
     * Draws the send icon at 32 by 32, tinted with AppColors.onPrimary.
     */
    var sendIconComposable: (g_2, Int) -> Unit = t2_2.t(
        -985535381, false, { composer: g_2, changed: Int ->
            if (((changed and 0xb) xor 2) == 0 && composer.u()) {
                composer.B()
            } else {
                val painter = c_2.b(R.drawable.ic_send_new_message, composer, 0)
                val modifier = r1.j_2.a_2.A
                val width = 32f
                val height = 32f

                c1_2.a(
                    painter,
                    null,
                    o0_2.f(
                        t1_2.p(
                            modifier,
                            width,
                            height
                        ),
                        AppColors.onPrimary,
                        i_2.a
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
            }
        }
    ) as (g_2, Int) -> Unit
}
