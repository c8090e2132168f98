package app.mealdetail.compose

object AlwaysEqualComparator : c7.e_2.a_2 {
    /**
     * Reports every pair as equal, even when previous is null.
     */
    override fun a(previous: c7.e_2.b_2?, current: c7.e_2.b_2): Boolean {
        return true
    }
}
