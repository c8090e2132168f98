package app.mealdetail.compose

// Ignores the value it receives
private object NoOpBooleanHandler : (Boolean) -> Unit {

    /**
     * One shared instance that can be passed wherever a (Boolean) -> Unit callback is required.
     */
    override fun invoke(enabled: Boolean) {}
}
