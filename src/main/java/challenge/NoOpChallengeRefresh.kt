package challenge

import mvi.UiEvent

/**
 * Singleton UiEvent, so every reference is the same instance.
 */
object NoOpChallengeRefresh : UiEvent
