/*
 * An answer change is one of three events: a new answer's text, an edited text with its answer id,
 * or the id of a deleted answer.
 */
package app.obriren

/**
 * An answer change handed back from the answer editor to the question it belongs to.
 */
sealed class AddQAAnswerEvent

data class AnswerAdded(@JvmField val answer: String) : AddQAAnswerEvent()

data class AnswerEdited(@JvmField val answer: String, @JvmField val elementId: String) : AddQAAnswerEvent()

data class AnswerDeleted(@JvmField val elementId: String) : AddQAAnswerEvent()
