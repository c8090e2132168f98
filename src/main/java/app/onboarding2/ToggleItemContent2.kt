/*
 * Function object for one toggle item. Unless the change-mask check leads it to call composer.B,
 * it passes the primary-button defaults, a row modifier, a checked flag and a click action into
 * d1.x_2.a. The click action is kept in a slot and rebuilt from the callback and the state.
 */
package app.onboarding2

import app.buttons.PrimaryButtonDefaults

internal class ToggleItemContent(
    private val onValueChange: Function1<Boolean, Unit>,
    private val state: f1.w0_2<Boolean>,
    changedFlags: Int,
    private val dialogVisible: f1.w0_2<Boolean>
) : Function3<t0.f_2, f1.g_2, Int, Unit> {
    override fun invoke(
        itemScope: t0.f_2,
        composer: f1.g_2,
        changed: Int
    ) {
        if (((changed and 0x51) xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            val elevation = PrimaryButtonDefaults.elevation(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 196608, 31)
            val colors = PrimaryButtonDefaults.colors(composer)
            val shape = PrimaryButtonDefaults.shape(composer)
            val contentPadding = PrimaryButtonDefaults.contentPadding
            // The checked flag comes from the dialog-visibility state, not from state. The state
            // only feeds the click action.
            val checked = ToggleStateDriver.isAccepted(dialogVisible)
            val rowModifier = s0.t1_2.k(
                vc.a_2.w(
                    s0.t1_2.i(r1.j_2.a_2.A, 0.0f, 1),
                    16,
                    0.0f,
                    2
                ),
                44,
                0.0f,
                2
            )
            composer.e(511388516)
            // A new ToggleClickAction is built when composer.P returns true for either the
            // callback or the state, or when the slot still holds the sentinel. Otherwise the
            // stored action is cast and used as it is.
            val changedState =
                composer.P(onValueChange) or
                    composer.P(state)
            var dialogAction = composer.g()
            if (changedState || dialogAction == f1.g_2.a_2.b) {
                dialogAction = ToggleClickAction(
                    onValueChange,
                    state
                )
                composer.H(dialogAction)
            }
            composer.L()
            val onClick = dialogAction as Function0<Unit>
            d1.x_2.a(
                onClick,
                rowModifier,
                checked,
                null,
                elevation,
                shape,
                null,
                colors,
                contentPadding,
                ToggleItemComposables.buttonContent,
                composer,
                905969712,
                72
            )
        }
    }
}
