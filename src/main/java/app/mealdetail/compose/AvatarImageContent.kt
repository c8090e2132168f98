/*
 * Draws the user's avatar in a box. First a bordered, shaped modifier is built, then the box node
 * is created and updated through the composer, and finally an image request for the avatar is
 * turned into a painter and drawn inside the box. Every step goes through the composer passed to
 * invoke, in the fixed order shown.
 */
package app.mealdetail.compose

import android.content.Context
import com.melmevio.android.R
import app.ui.theme.AppColors

/** Bordered profile avatar that falls back to a placeholder when no image is set. */
class AvatarImageContent(
    private val userState: UserState,
) : (f1.g_2, Int) -> Unit {
    override fun invoke(composer: f1.g_2, flags: Int) {
        // Only composer.B() runs when (flags and 0xb) xor 2 is 0 and composer.u() is true. For
        // flags = 2 this gives 2 xor 2 = 0; for flags = 3 it gives 3 xor 2 = 1, so drawing goes
        // ahead.
        if ((flags and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            val modifier = r1.j_2.a_2.A
            val borderWidth = 2f
            val borderColor = AppColors.avatarBorderColor
            val shape = x0.i_2.a
            // The same shape is passed both to the border call and to t1.m_2.a, so both use one
            // outline. The border is 2f wide and uses AppColors.avatarBorderColor.
            val boxModifier = t1.m_2.a(p0.d_2.b(modifier, borderWidth, borderColor, shape), 1f, shape, false, 0L, 0L, 28)
            val state = userState
            // Box layout holding the avatar image.
            composer.e(733328855)
            val boxMeasurePolicy = s0.k_2.d(r1.a_2.a_3.b, false, composer, 0)
            composer.e(-1323940314)
            val density = composer.m(androidx.compose.ui.platform.q0_2.e_4)
            val layoutDirection = composer.m(androidx.compose.ui.platform.q0_2.k_4)
            val viewConfiguration = composer.m(androidx.compose.ui.platform.q0_2.o_3)
            val nodeFactory = m2.a_2.a_3.b_4
            val content = k2.p_2.b(boxModifier)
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
            // userState must be a UserLoadedState, or this cast throws ClassCastException. When
            // avatarUrl is null, avatarData holds the placeholder resource id instead.
            val avatarData: Any = (state as UserLoadedState).userData.avatarUrl ?: R.drawable.ic_profile_avatar_placeholder
            val profileAvatarPlaceholder = R.drawable.ic_profile_avatar_placeholder
            val executeCallback = ImageExecuteCallback.Default
            composer.e(604400049)
            val imageLoader = c7.c_2.a(c7.i_2.a, composer)
            composer.e(604401818)
            val context: Context = composer.m(androidx.compose.ui.platform.z_2.b_4)
            val request = k7.i_2.a_2(context).apply {
                this.c = avatarData
                b(true)
                f(profileAvatarPlaceholder)
                d(profileAvatarPlaceholder)
                k(n7.b_2())
            }.a()
            val painter = c7.h_2.a(request, imageLoader, executeCallback, composer, 0)
            composer.L()
            composer.L()
            val imageModifier = vc.a_2.u(s0.t1_2.o(modifier, 34f), borderWidth)
            val alignment = r1.a_2.a_3.e
            p0.c1_2.a(
                painter,
                null,
                imageModifier.r(s0.j_2(alignment, false, androidx.compose.ui.platform.f1_2.a_5)),
                null,
                null,
                0f,
                null,
                composer,
                48,
                120,
            )
            a1.b_2.a(composer)
        }
    }
}
