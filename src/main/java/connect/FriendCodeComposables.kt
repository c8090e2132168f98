package connect

import a1.k6_2
import com.melmevio.android.R
import d1.w1_2
import f1.g_2
import java.util.Locale
import kotlin.jvm.internal.Lambda
import s0.o1_2
import app.ui.theme.AppColors

/**
 * Holds the content of the friend code sample and the share button.
 */
internal object FriendCodeComposables {
    var `lambda-1`: Function2<g_2, Int, Unit> = y0.t2_2.t(-985536539, false, friendCodeSampleLambda) as Function2<g_2, Int, Unit>
    var `lambda-3`: Function3<o1_2, g_2, Int, Unit> = y0.t2_2.t(-985540464, false, shareButtonLambda) as Function3<o1_2, g_2, Int, Unit>

    /**
     * Always shows the same literal code; nothing is read from state.
     */
    object friendCodeSampleLambda : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
        override fun invoke(`$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 11) == 2 && `$composer`.u()) {
                `$composer`.B()
            } else {
                // 390 and 32762 are the same flag values the Connect title passes, apart from 390
                // replacing 384.
                k6_2.c(
                    "ABCD-1234",
                    null,
                    AppColors.primaryText,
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
                    `$composer`.m(w1_2.a_5).d,
                    `$composer`,
                    390,
                    0,
                    32762
                )
            }
        }
    }

    object shareButtonLambda : Lambda<Unit>(3), Function3<o1_2, g_2, Int, Unit> {
        override fun invoke(
            `$this$Button`: o1_2,
            `$composer`: g_2,
            `$changed`: Int
        ) {
            // When bits 14 carry no information yet, 4 or 2 is added depending on whether P()
            // reports the receiver as changed, so the skip test below sees the receiver too.
            var `$dirty` = `$changed`
            if ((`$changed` and 14) == 0) {
                `$dirty` = `$changed` or (if (`$composer`.P(`$this$Button`)) 4 else 2)
            }
            // Uses the widened mask 91 and value 18 because the receiver bits now count.
            if ((`$dirty` and 91) == 18 && `$composer`.u()) {
                `$composer`.B()
            } else {
                val localIcShare = p2.c_2.b(R.drawable.ic_share, `$composer`, 0)
                // Icon and label share this single color, so changing it recolors both.
                val colorError = AppColors.error

                d1.n0_2.b(
                    localIcShare,
                    null,
                    s0.t1_2.l(
                        r1.j_2.a_2.A,
                        18f
                    ),
                    colorError,
                    `$composer`,
                    3512,
                    0
                )
                // 12f gap between the 18f icon and the label.
                cf.d_2.f(
                    s0.t1_2.o(
                        r1.j_2.a_2.A,
                        12f
                    ),
                    `$composer`,
                    6
                )
                k6_2.c(
                    w1.i_2.c0(R.string.share_link, `$composer`).toUpperCase(
                        Locale.ROOT
                    ),
                    s0.t1_2.f(
                        `$this$Button`.b(
                            r1.j_2.a_2.A,
                            r1.a_2.a_3.i
                        ),
                        0.0f,
                        1
                    ),
                    colorError,
                    t2.e_2.r(14),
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
                    `$composer`.m(w1_2.a_5).l,
                    `$composer`,
                    3456,
                    0,
                    32752
                )
            }
        }
    }
}
