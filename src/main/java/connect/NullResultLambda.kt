package connect

private object NullResultLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
