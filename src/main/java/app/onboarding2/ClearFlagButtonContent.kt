package app.onboarding2

internal class ClearFlagButtonContent(
    private val state: f1.w0_2<Boolean>
) : Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, changed: Int) {
        // The body is skipped only when bits 0xb of changed equal exactly 2 and composer.u()
        // holds. For example, 2 can skip but 3 never does.
        if (((changed and 0xb) xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            composer.e(1157296644)
            val changedState = composer.P(state)
            var dialogAction = composer.g()
            // A new ClearFlagAction is built only when P flags state or g returns the sentinel.
            // Otherwise the earlier action is reused.
            if (changedState || dialogAction == f1.g_2.a_2.b) {
                dialogAction = ClearFlagAction(state)
                composer.H(dialogAction)
            }
            composer.L()
            val onClick = dialogAction as Function0<Unit>
            d1.x_2.a(
                onClick,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                SubscriptionComposables.closeButtonContent,
                composer,
                805306368,
                510
            )
        }
    }
}
