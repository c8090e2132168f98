/*
 * IdleState comes before any question is known, and a loaded question may itself still be null.
 */
package app.obriren

import app.model.QA

/**
 * State of the question editor: nothing yet, or the question and whether Done may be pressed.
 */
sealed class QaState

object IdleState : QaState()

data class QaLoadedState(@JvmField val qa: QA?, val isDoneEnabled: Boolean) : QaState()
