package app.onboarding2

internal class InvokeWithCurrentValueAction(
    private val onValueChange: Function1<Boolean, Unit>,
    private val state: f1.w0_2<Boolean>
) : Function0<Unit> {
    /**
     * state.value is read at click time, not when the action was built.
     */
    override fun invoke() {
        onValueChange.invoke(state.value)
    }
}
