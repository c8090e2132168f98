package app.mealdetail.compose

/** Action that does nothing. */
object NoOpAction : () -> Unit {
    /**
     * Returns at once, so it fits anywhere a () -> Unit is required.
     */
    override fun invoke() {}
}
