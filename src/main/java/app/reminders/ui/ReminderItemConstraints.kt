package app.reminders.ui

object ReminderItemConstraints : Function1<k3.e_2, Unit> {
    /**
     * Pins start, end, top and bottom to the matching parent sides, each with 0.0f margins.
     * Dropping one side frees that edge.
     */
    override fun invoke(constrainScope: k3.e_2) {
        val start: k3.a0_2 = constrainScope.d
        val startParent = constrainScope.c.b
        k3.a0_2.a_2.a(
            start,
            startParent,
            0.0f, 0.0f, 0x6, null
        )
        val end: k3.a0_2 = constrainScope.f
        val endParent = constrainScope.c.d
        k3.a0_2.a_2.a(
            end,
            endParent,
            0.0f, 0.0f, 0x6, null
        )
        val top: k3.v_2 = constrainScope.e
        val topParent = constrainScope.c.c
        k3.v_2.a_2.a(
            top,
            topParent,
            0.0f, 0.0f, 0x6, null
        )
        val bottom: k3.v_2 = constrainScope.g
        val bottomParent = constrainScope.c.e
        k3.v_2.a_2.a(
            bottom,
            bottomParent,
            0.0f, 0.0f, 0x6, null
        )
    }
}
