package app.settings.jobs

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.shared.firebase.data.EntryType
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di2.GlobalNavDirections
import java.io.Serializable

/**
 * Navigation actions from the settings screen; the private constructor leaves only the nested
 * types and companion.
 */
class SettingsFragmentDirections private constructor() {
    /**
     * entries is an Array, so the generated equals and hashCode compare it by reference, not by
     * contents.
     */
    data class ActionSettingsFragmentToItemPickerFragment(
        val title: Int,
        val entries: Array<String>,
        val currentValue: String?,
        val returnKey: String
    ) : NavDirections {
        /**
         * Each action id must exist in the navigation graph for the settings fragment.
         */
        override val actionId: Int = R.id.action_settingsFragment_to_itemPickerFragment

        /**
         * Bundle keys must match the destination's argument names exactly, or the argument arrives
         * missing.
         */
        override val arguments: Bundle
            get() { return Bundle().apply {
                putInt("title", this@ActionSettingsFragmentToItemPickerFragment.title)
                putStringArray("entries", this@ActionSettingsFragmentToItemPickerFragment.entries)
                // currentValue may be null, and the null is stored under its key.
                putString("currentValue", this@ActionSettingsFragmentToItemPickerFragment.currentValue)
                putString("returnKey", this@ActionSettingsFragmentToItemPickerFragment.returnKey)
            }
        }
    }

    data class ActionSettingsFragmentToCombineMealsFragment(
        val currentValueMinutes: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_combineMealsFragment

        override val arguments: Bundle
            get() { return Bundle().apply {
                putLong("currentValueMinutes", this@ActionSettingsFragmentToCombineMealsFragment.currentValueMinutes)
            }
        }
    }

    /**
     * reauthenticate defaults to false, so the plain constructor opens an ordinary login.
     */
    data class ActionSettingsFragmentToLoginFragment(
        val reauthenticate: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_loginFragment

        override val arguments: Bundle
            get() { return Bundle().apply {
                putBoolean("reauthenticate", this@ActionSettingsFragmentToLoginFragment.reauthenticate)
            }
        }
    }

    data class ActionSettingsFragmentToEditProfileFragment(
        val isNavIconClose: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_editProfileFragment

        override val arguments: Bundle
            get() { return Bundle().apply {
                putBoolean("isNavIconClose", this@ActionSettingsFragmentToEditProfileFragment.isNavIconClose)
            }
        }
    }

    data class ActionSettingsFragmentToChallengeSelectorEndExperimentFragment(
        val switchExperiment: SwitchExperiment,
        val isNavIconClose: Boolean,
        val isJournalingEnabled: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_challengeSelectorEndExperimentFragment

        override val arguments: Bundle
            get() { return Bundle().apply {
                putBoolean("isNavIconClose", this@ActionSettingsFragmentToChallengeSelectorEndExperimentFragment.isNavIconClose)
                putBoolean("isJournalingEnabled", this@ActionSettingsFragmentToChallengeSelectorEndExperimentFragment.isJournalingEnabled)
                // Type check on the declared class, so a type implementing both interfaces always
                // goes through putParcelable.
                if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    putParcelable("switchExperiment", this@ActionSettingsFragmentToChallengeSelectorEndExperimentFragment.switchExperiment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    putSerializable("switchExperiment", this@ActionSettingsFragmentToChallengeSelectorEndExperimentFragment.switchExperiment as Serializable)
                } else {
                    // Fails only when navigating, not at compile time, if SwitchExperiment
                    // implements neither interface.
                    throw UnsupportedOperationException(SwitchExperiment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    data class ActionSettingsFragmentToChallengeEditFragment(
        val challengeId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_challengeEditFragment

        override val arguments: Bundle
            get() { return Bundle().apply {
                putString("challengeId", this@ActionSettingsFragmentToChallengeEditFragment.challengeId)
            }
        }
    }

    data class ActionSettingsFragmentToListObriRenFragment(
        val entryType: EntryType,
        val isNavIconClose: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_listObriRenFragment

        override val arguments: Bundle
            get() { return Bundle().apply {
                putBoolean("isNavIconClose", this@ActionSettingsFragmentToListObriRenFragment.isNavIconClose)
                // An enum EntryType reaches the Serializable branch because every Kotlin enum is
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(EntryType::class.java)) {
                    putParcelable("entryType", this@ActionSettingsFragmentToListObriRenFragment.entryType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EntryType::class.java)) {
                    putSerializable("entryType", this@ActionSettingsFragmentToListObriRenFragment.entryType as Serializable)
                } else {
                    throw UnsupportedOperationException(EntryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }

    data class ActionSettingsFragmentToWebShareFragment(
        val isNavIconClose: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_webShareFragment

        override val arguments: Bundle
            get() { return Bundle().apply {
                putBoolean("isNavIconClose", this@ActionSettingsFragmentToWebShareFragment.isNavIconClose)
            }
        }
    }

    data class ActionSettingsFragmentToRemindersListFragment(
        val isNavIconClose: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_remindersListFragment

        override val arguments: Bundle
            get() { return Bundle().apply {
                putBoolean("isNavIconClose", this@ActionSettingsFragmentToRemindersListFragment.isNavIconClose)
            }
        }
    }

    companion object {
        fun actionSettingsFragmentToItemPickerFragment(
            title: Int,
            entries: Array<String>,
            currentValue: String?,
            returnKey: String
        ): NavDirections = ActionSettingsFragmentToItemPickerFragment(title, entries, currentValue, returnKey)

        fun actionSettingsFragmentToCombineMealsFragment(currentValueMinutes: Long): NavDirections =
            ActionSettingsFragmentToCombineMealsFragment(currentValueMinutes)

        fun actionSettingsFragmentToLoginFragment(reauthenticate: Boolean = false): NavDirections =
            ActionSettingsFragmentToLoginFragment(reauthenticate)

        fun actionSettingsFragmentToEditProfileFragment(isNavIconClose: Boolean = false): NavDirections =
            ActionSettingsFragmentToEditProfileFragment(isNavIconClose)

        fun actionSettingsFragmentToChallengeEditFragment(challengeId: String): NavDirections =
            ActionSettingsFragmentToChallengeEditFragment(challengeId)

        fun actionSettingsFragmentToListObriRenFragment(entryType: EntryType, isNavIconClose: Boolean): NavDirections =
            ActionSettingsFragmentToListObriRenFragment(entryType, isNavIconClose)

        fun actionSettingsFragmentToWebShareFragment(isNavIconClose: Boolean = false): NavDirections =
            ActionSettingsFragmentToWebShareFragment(isNavIconClose)

        fun actionSettingsFragmentToRemindersListFragment(isNavIconClose: Boolean = false): NavDirections =
            ActionSettingsFragmentToRemindersListFragment(isNavIconClose)

        fun actionSettingsFragmentToSignUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_signUpFragment)

        fun actionSettingsFragmentToLoginSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_loginSettingsFragment)

        fun actionSettingsFragmentToResetPathFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_resetPathFragment)

        fun actionSettingsFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_mainFragment)

        fun actionSettingsFragmentToAllPreviousExperimentsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_allPreviousExperimentsFragment)

        fun actionSettingsFragmentToManageSubscriptionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageSubscriptionFragment)

        fun actionSettingsFragmentToManageFriendSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageFriendSettings)

        fun actionToProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profileFragment)

        fun actionGlobalFavoritesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_favoritesFragment)

        fun actionGlobalComingSoonFragment(titleRes: Int): NavDirections =
            GlobalNavDirections.ActionGlobalComingSoonFragment(titleRes)

        fun actionToExperimentEndFinishThoughts(switchExperiment: SwitchExperiment): NavDirections =
            GlobalNavDirections.ActionGlobalExperimentEndFinalThoughts(switchExperiment, false)

        /**
         * Both flags default to false when omitted.
         */
        fun actionToChallengeSelectorEndExperiment(
            switchExperiment: SwitchExperiment,
            isNavIconClose: Boolean = false,
            isJournalingEnabled: Boolean = false
        ): NavDirections = ActionSettingsFragmentToChallengeSelectorEndExperimentFragment(
            switchExperiment = switchExperiment,
            isNavIconClose = isNavIconClose,
            isJournalingEnabled = isJournalingEnabled
        )

    }
}
