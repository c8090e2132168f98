/*
 * Has the shape of a composed-modifier factory: inside a replaceable group it combines the
 * incoming modifier with a value built from the composition local u9.o_2.a_5 and enabled.
 */
package app.onboarding2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier

internal class ComposedEnabledModifier(
    start: Boolean,
    top: Boolean,
    end: Boolean,
    private val enabled: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The group must be closed before returning, so the result is held in i1 until
        // endReplaceableGroup has run.
        composer.startReplaceableGroup(492847071)
        val i1 = vc.a_2.t(modifier, m5.f2_2.l(composer.consume(u9.o_2.a_5).b(), true, true, true, enabled, 0.0F, 0.0F, 0.0F, 0.0F, composer, 0, 480))

        composer.endReplaceableGroup()
        return i1
    }
}
