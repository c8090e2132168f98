package connect

/**
 * Passes false to updateState, so repeated calls leave the flag false.
 */
internal fun HideDialogAction(state: f1.w0_2<Boolean>): Function0<Unit> = {
    ConnectScreenLambda.updateState(state, false)
}
