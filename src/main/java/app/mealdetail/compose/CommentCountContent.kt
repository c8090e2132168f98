/*
 * Draws a box holding the comments icon and, when the loaded meal has new comments and its entry
 * allows commenting, a badge placed after the icon in the same box. The box node is created and
 * updated through the composer in the same order as in AvatarImageContent, and the badge is
 * composed only after the icon.
 */
package app.mealdetail.compose

import com.melmevio.android.R
import app.ui.theme.AppColors

/** Comments icon, with a badge dot when the loaded meal has new comments. */
class CommentCountContent(
    private val commentState: CommentState,
) : (f1.g_2, Int) -> Unit {
    override fun invoke(composer: f1.g_2, flags: Int) {
        if ((flags and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            val state = commentState
            // Box layout holding the icon and the badge.
            composer.e(733328855)
            val modifier = r1.j_2.a_2.A
            val boxMeasurePolicy = s0.k_2.d(r1.a_2.a_3.b, false, composer, 0)
            composer.e(-1323940314)
            val density = composer.m(androidx.compose.ui.platform.q0_2.e_4)
            val layoutDirection = composer.m(androidx.compose.ui.platform.q0_2.k_4)
            val viewConfiguration = composer.m(androidx.compose.ui.platform.q0_2.o_3)
            val nodeFactory = m2.a_2.a_3.b_4
            val content = k2.p_2.b(modifier)
            // The box setup below runs only when composer.x() is an f1.d_2; otherwise vc.a_2.r()
            // is called and a NullPointerException is thrown.
            if (composer.x() !is f1.d_2) {
                vc.a_2.r()
                throw NullPointerException()
            }
            composer.t()
            if (composer.n()) {
                composer.G(nodeFactory)
            } else {
                composer.F()
            }
            composer.w()
            f1.m2_2.a(composer, boxMeasurePolicy, m2.a_2.a_3.e_4)
            f1.m2_2.a(composer, density, m2.a_2.a_3.d_4)
            f1.m2_2.a(composer, layoutDirection, m2.a_2.a_3.f)
            val updater = y0.r_2.a(composer, viewConfiguration, m2.a_2.a_3.g, composer, "composer", composer)
            content.invoke(updater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            val icon = p2.c_2.b(R.drawable.ic_comments, composer, 0)
            a1.x1_2.a(icon, null, s0.t1_2.o(modifier, 32f), AppColors.contentColor, composer, 3512, 0)
            // commentState must be a LoadedCommentState, or this cast throws ClassCastException.
            val loadedState = state as LoadedCommentState
            // Both conditions are needed: hasNewComments being true while commenting is disabled
            // shows no badge.
            if (loadedState.mealData.hasNewComments && loadedState.mealEntry.isCommentingEnabled()) {
                // The badge passes 8f to s0.t1_2.o where the icon passes 32f, and it adds
                // AppColors.badgeColor and shape x0.i_2.a.
                val badgeModifier = df.o0_2.f(s0.t1_2.o(modifier, 8f), AppColors.badgeColor, x0.i_2.a)
                val alignment = r1.a_2.a_3.h
                s0.k_2.a(
                    badgeModifier.r(s0.j_2(alignment, false, androidx.compose.ui.platform.f1_2.a_5)),
                    composer,
                    0,
                )
            }
            a1.b_2.a(composer)
        }
    }
}
