/*
 * Names the three states of a challenge list: loaded with items, loading, or empty.
 */
package app.experiment

import app.batch.PreviousExperimentUIItem

sealed interface ChallengesState {
    data class ChallengesLoaded(val list: List<PreviousExperimentUIItem>) : ChallengesState
    object ChallengesLoading : ChallengesState
    object ChallengesEmpty : ChallengesState
}
