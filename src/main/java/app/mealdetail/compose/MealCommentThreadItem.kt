package app.mealdetail.compose

import com.melmevio.shared.firebase.data.Reaction
import com.melmevio.shared.firebase.data.ReactionValue
import kotlin.jvm.internal.Lambda

class MealCommentThreadItem(
    @JvmField val navButtonHolder: NavButtonHolder,
    @JvmField val onCheckedChange: (Boolean) -> Unit,
    @JvmField val flags: Int,
    @JvmField val onBackClick: () -> Unit
) : Lambda<Unit>(3), Function3<t0.f_2, f1.g_2, Int, Unit> {

    /**
     * Both checks run only when the bits of changed under 0x51 equal exactly 0x10: changed = 0x10
     * gives 0, while 0x11 or 0x50 fall to the else branch.
     */
    override fun invoke(itemScope: t0.f_2, composer: f1.g_2, changed: Int) {
        if (((changed and 0x51) xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            val modifier = vc.a_2.w(r1.j_2.a_2.A, 11, 0.0f, 2)
            // Row layout: measure policy, composition locals and node creation
            composer.e(693286680)
            val measurePolicy = s0.n1_2.a(s0.f_2.b, r1.a_2.a_3.i, composer, 0)
            composer.e(-1323940314)
            val density: g3.b_2 = composer.m(androidx.compose.ui.platform.q0_2.e_4)
            val layoutDirection: g3.j_2 = composer.m(androidx.compose.ui.platform.q0_2.k_4)
            val viewConfiguration: androidx.compose.ui.platform.j2_2 =
                composer.m(androidx.compose.ui.platform.q0_2.o_3)
            val constructor = m2.a_2.a_3.b_4
            val materialized = k2.p_2.b(modifier)
            // Layout emission goes on only when composer.x() is an f1.d_2. Any other value throws
            // NullPointerException before any node is created.
            if (composer.x() !is f1.d_2) {
                vc.a_2.r()
                throw NullPointerException()
            }
            composer.t()
            if (composer.n()) {
                composer.G(constructor)
            } else {
                composer.F()
            }
            composer.w()
            f1.m2_2.a(composer, measurePolicy, m2.a_2.a_3.e_4)
            f1.m2_2.a(composer, density, m2.a_2.a_3.d_4)
            f1.m2_2.a(composer, layoutDirection, m2.a_2.a_3.f)
            val updater = y0.r_2.a(composer, viewConfiguration, m2.a_2.a_3.g, composer, "composer", composer)
            (materialized as m1.b_2).invoke(updater, composer, 0)
            a1.g_2.a(composer, 2058660585, -678309503, -661826978)
            // This cast throws ClassCastException unless navButtonHolder is a
            // MealDetailLoadedState. It is the same object later handed to IconButtonContent.
            val mealEntry = (this.navButtonHolder as MealDetailLoadedState).mealEntry
            // The like toggle is only shown for entries of other users
            if (!mealEntry.isOwnEntry) {
                val userReaction: Reaction? = mealEntry.userReaction
                composer.e(1157296644)
                val P = composer.P(userReaction)

                var r_3 = composer.g()
                // The liked state is rebuilt only when composer.P reports a change in
                // userReaction, or when the slot holds f1.g_2.a_2.b. Otherwise the stored state is
                // reused.
                if (P || r_3 === f1.g_2.a_2.b) {
                    // Liked starts true only for a LIKE reaction. A null reaction, or any other
                    // value, starts false.
                    r_3 = y0.t2_2.E(
                        userReaction?.value == ReactionValue.LIKE,
                        null,
                        2,
                        null
                    )
                    composer.H(r_3)
                }
                composer.L()
                val likedState = r_3 as f1.w0_2<Boolean>
                val aBoolean: Boolean = likedState.value
                val transition = o0.a1_2.b(aBoolean, "", composer, 48, 0)
                composer.e(511388516)
                // `or` is used instead of `||`, so composer.P runs for both likedState and
                // onCheckedChange on every pass.
                val P2 = composer.P(likedState) or composer.P(
                    this.onCheckedChange
                )
                var r_4 = composer.g()
                if (P2 || r_4 === f1.g_2.a_2.b) {
                    r_4 = ToggleStateLambda(likedState, this.onCheckedChange)
                    composer.H(r_4)
                }
                composer.L()
                a1.w1_2.b(
                    aBoolean,
                    r_4 as (Boolean) -> Unit,
                    null,
                    false,
                    null,
                    y0.t2_2.s(composer, -819908583, true, ToggleIconContent(transition, aBoolean))
                            as Function2<f1.g_2, Int, Unit>,
                    composer,
                    196608,
                    28
                )
            }
            // This runs whether or not the like toggle was emitted, so it stays outside the
            // isOwnEntry branch.
            composer.L()

            // The flags passed here are the bits of flags shifted right by 3, masked to 0xe, then
            // or-ed with 0x6000. For example, flags = 0x30 gives 0x6006.
            a1.w1_2.a(
                this.onBackClick,
                null,
                false,
                null,
                y0.t2_2.s(composer, -819906494, true, IconButtonContent(this.navButtonHolder))
                        as Function2<f1.g_2, Int, Unit>,
                composer,
                this.flags shr 3 and 0xe or 0x6000,
                14
            )
            a1.b_2.a(composer)
        }
    }
}
