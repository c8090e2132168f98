package app.onboarding2

object AlwaysEqualPolicy : c7.e_2.a_2 {
    /**
     * Returns true for every pair, including a null first value. The arguments are never read.
     */
    override fun a(first: c7.e_2.b_2?, second: c7.e_2.b_2): Boolean = true
}
