package app.onboarding2

import androidx.compose.runtime.Composer

internal class ComposableStateContent(
    private val state: f1.w0_2<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the composer is skipping and the changed flags report nothing new for
        // this lambda.
        if (changed and 0xb xor 0x2 != 0 || !composer.skipping) {
            val state = state
            composer.startReplaceableGroup(1157296644)
            val invalid = composer.changed(state)
            var rememberedObject = composer.rememberedValue()
            // The click action is rebuilt only when state changed or nothing was remembered yet,
            // so recompositions keep the same instance.
            if (invalid || rememberedObject === Composer.Empty) {
                rememberedObject = StateClickAction(state)
                composer.updateRememberedValue(rememberedObject)
            }
            composer.endReplaceableGroup()
            d1.x_2.a(rememberedObject as () -> Unit, null, false, null, null, null, null, null, null, SubscriptionComposables.noButtonContent, composer, 805306368, 510)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
