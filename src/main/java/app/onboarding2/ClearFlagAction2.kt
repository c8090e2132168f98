package app.onboarding2

internal class ClearFlagAction(
    private val state: f1.w0_2<Boolean>
) : Function0<Unit> {
    /**
     * Always writes false, so repeated calls leave the state false.
     */
    override fun invoke() {
        state.value = false
    }
}
