/*
 * A stateless UiEvent singleton, so identity and equality coincide for it.
 */
package challenge

import base.UiEvent

object NoOpChallengeSelection : UiEvent
