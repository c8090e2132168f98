/*
 * Holds the add-challenge form state (name flag, name, description and image URI), which the
 * fragment's watchers and image result fill in. It also defines the one-off events the fragment
 * handles, and buildChallengeItem turns the collected fields into a ChallengeItem.
 */
package com.melmevio.android.ui.challenge

import android.net.Uri
import challenge.ChallengeInteractor
import challenge.ChallengeUiEvent
import challenge.EmptyChallengeState
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.SwitchExperiment
import base.BaseViewModel
import base.UiEvent

class ChallengeAddViewModel(
    val interactor: ChallengeInteractor
) : BaseViewModel<ChallengeUiEvent>(EmptyChallengeState) {
    /**
     * Set by the name watcher when the trimmed name is not blank; save is enabled only while this
     * is true.
     */
    var hasName: Boolean = false
    var imageUri: Uri? = null

    var challengeName: String? = null
    var challengeDescription: String? = null

    object PickImageEvent : UiEvent

    object EnableSaveEvent : UiEvent

    object DisableSaveEvent : UiEvent

    class ShowFinishCurrentExperiment(
        val switchExperiment: SwitchExperiment
    ) : UiEvent {
        /**
         * Equality and hashing use switchExperiment alone, so two events carrying equal
         * experiments compare equal.
         */
        override fun equals(
            other: Any?
        ): Boolean {
            if (this === other) return true
            if (other !is ShowFinishCurrentExperiment) return false

            if (switchExperiment != other.switchExperiment) return false

            return true
        }

        override fun hashCode(): Int {
            return switchExperiment.hashCode()
        }

        override fun toString(): String {
            return "ShowFinishCurrentExperiment(switchExperiment=$switchExperiment)"
        }
    }

    object CloseEvent : UiEvent

    /**
     * Precondition: challengeName must be set, or the non-null assertion throws
     * NullPointerException. When imageUri is present, its string form is passed as the third
     * argument; otherwise the two-argument constructor is used.
     */
    fun buildChallengeItem(): ChallengeItem {
        return if (null != imageUri) {
            ChallengeItem(challengeName!!, challengeDescription, imageUri?.toString())
        } else {
            ChallengeItem(challengeName!!, challengeDescription)
        }
    }
}
