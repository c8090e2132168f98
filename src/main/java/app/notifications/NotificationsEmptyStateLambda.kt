/*
 * Calls EmptyState with the given composer and the stored flags with their lowest bit set; the
 * second argument is ignored.
 */
package app.notifications

internal class NotificationsEmptyStateLambda(
    private val changed: Int
) : Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, force: Int) {
        EmptyState(composer, changed or 1)
    }
}
