/*
 * Function that passes its argument and the stored label to k3.z_2.a and returns Unit.
 */
package app.reminders.ui

class ReminderSemanticsBinder(
    private val label: k3.x_2,
) : Function1<q2.a0_2, Unit> {
    override fun invoke(semanticsPropertyReceiver: q2.a0_2) {
        k3.z_2.a(semanticsPropertyReceiver, label)
    }
}
