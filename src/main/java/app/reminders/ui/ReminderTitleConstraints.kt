package app.reminders.ui

object ReminderTitleConstraints : Function1<k3.e_2, Unit> {
    /**
     * Links only the start anchor to the parent start with 0.0f margins; the other sides stay
     * free.
     */
    override fun invoke(constrainScope: k3.e_2) {
        val start: k3.a0_2 = constrainScope.d
        val parent = constrainScope.c.b
        k3.a0_2.a_2.a(
            start,
            parent,
            0.0f, 0.0f, 0x6, null
        )
    }
}
