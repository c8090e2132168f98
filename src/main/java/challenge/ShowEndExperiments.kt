package challenge

import base.UiEvent

/**
 * The user opens the list of their own custom experiments.
 */
object ShowEndExperiments : UiEvent
