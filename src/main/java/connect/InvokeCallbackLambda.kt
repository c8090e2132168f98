package connect

/**
 * Calls the wrapped callback when invoked.
 */
private class InvokeCallbackLambda(
    private val callback: () -> Unit,
) : Function0<Unit> {
    /**
     * Each call runs the callback once, and anything it throws reaches the caller.
     */
    override fun invoke() {
        callback()
    }
}
