package app.mealdetail.compose

/**
 * Reports every pair as equal, even when the first value is null.
 */
object AlwaysEqualPolicy : c7.e_2.a_2 {
    override fun a(b: c7.e_2.b_2?, b2: c7.e_2.b_2): Boolean {
        return true
    }
}
