/*
 * A data-free UiEvent singleton; every use shares this one instance.
 */
package challenge

import base.UiEvent

object NoOpChallengeRefresh : UiEvent
