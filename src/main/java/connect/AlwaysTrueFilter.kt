package connect

/**
 * Accepts every pair it is given.
 */
internal object AlwaysTrueFilter : c7.e_2.a_2 {
    /** Always returns true. */
    override fun a(first: c7.e_2.b_2?, second: c7.e_2.b_2): Boolean = true
}
