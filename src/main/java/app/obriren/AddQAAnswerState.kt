/*
 * The answer editor's state is either empty or the loaded answer together with its two button
 * flags.
 */
package app.obriren

/**
 * State of the answer editor: empty, or holding the answer being written.
 */
sealed class AddQAAnswerState

/** No answer yet: every button is off. */
object AddQAAnswerEmpty : AddQAAnswerState()

/** The answer, whether Done may be pressed and whether the answer can be deleted. */
data class AddQAValueLoaded(
    val value: String,
    val isDoneButtonActive: Boolean,
    val shouldSaveBeVisible: Boolean,
) : AddQAAnswerState() {
    // The names the answer editor reads.
    val answer: String get() = value
    val isDoneEnabled: Boolean get() = isDoneButtonActive
    /**
     * The delete button is driven by shouldSaveBeVisible, not by a flag of its own.
     */
    val isDeleteEnabled: Boolean get() = shouldSaveBeVisible
}
