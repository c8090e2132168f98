package app.obriren

/**
 * An answer change handed back from the answer editor to the question it belongs to.
 */
sealed class AddQAAnswerEvent

data class AnswerAdded(val answer: String) : AddQAAnswerEvent()

data class AnswerEdited(val answer: String, val elementId: String) : AddQAAnswerEvent()

data class AnswerDeleted(val elementId: String) : AddQAAnswerEvent()
