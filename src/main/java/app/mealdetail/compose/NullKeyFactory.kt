package app.mealdetail.compose

/**
 * A function object that returns null for any input. INSTANCE is one shared copy of it.
 */
private class NullKeyFactory : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return null
    }

    companion object {
        val INSTANCE: NullKeyFactory = NullKeyFactory()
    }
}
