/*
 * Event carrying the loaded challenges and a premium flag that defaults to false.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem

data class ChallengesLoaded(
    val challenges: List<ChallengeItem>,
    val isUserPremium: Boolean = false
) : ChallengeUiEvent
