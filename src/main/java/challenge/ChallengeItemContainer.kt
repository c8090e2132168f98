/*
 * Wraps a single ChallengeItem so it can be sent as a UiEvent.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem
import base.UiEvent

class ChallengeItemContainer(val challengeItem: ChallengeItem): UiEvent { }
