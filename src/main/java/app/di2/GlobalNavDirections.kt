/*
 * Defines the navigation actions that can be started from any screen, each as a NavDirections
 * value that pairs a fixed action id from R.id with a Bundle of arguments built from its
 * constructor fields. A caller builds one of the nested data classes, either directly or through a
 * companion factory. It passes that value to androidx navigation, which reads actionId to choose
 * the action and arguments to fill the destination. The Bundle is rebuilt on every read of
 * arguments, so instances hold no shared or mutable state and can be reused. Object-typed
 * arguments are stored as Parcelable or Serializable, depending on which interface their declared
 * class implements.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor means the outer class never has instances; it serves only as a namespace
 * for the nested direction types and the companion factories.
 */
class GlobalNavDirections private constructor() {
    /**
     * Opens the meal detail screen through the Back action; entryDocumentPath is nullable here,
     * unlike in the Close variant below.
     */
    data class ActionGlobalMealDetailFragmentComposeBack(
        val userId: String,
        val entryDocumentPath: String?,
        val navIcon: NavButtonIcon
    ) : NavDirections {
        /**
         * Because actionId is a body property rather than a constructor parameter, data class
         * equality and hashing use only userId, entryDocumentPath and navIcon.
         */
        override val actionId = R.id.action_global_mealDetailFragmentComposeBack
        /**
         * This is a custom getter with no backing field, so each access allocates and fills a
         * fresh Bundle, and edits to a returned Bundle never reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the declared class NavButtonIcon, not the runtime object,
                // so the same branch is taken for every instance; if the class implemented both
                // interfaces, Parcelable would win because it is tested first.
                if (Parcelable::class.java.isAssignableFrom(NavButtonIcon::class.java)) {
                    // The cast cannot fail, because the isAssignableFrom check above has already
                    // proved that the class implements Parcelable.
                    result.putParcelable("navIcon", this.navIcon as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavButtonIcon::class.java)) {
                    result.putSerializable("navIcon", this.navIcon as Serializable)
                }
                result.putString("userId", this.userId)
                // putString accepts null, so a null entryDocumentPath still puts the key in the
                // Bundle with a null value: containsKey returns true, but the read gives null.
                result.putString("entryDocumentPath", this.entryDocumentPath)
                return result
            }
    }

    /**
     * It has the same keys and encoding as the Back variant, but entryDocumentPath is non-null and
     * the action id differs, so the two differ only in which graph action runs.
     */
    data class ActionGlobalMealDetailFragmentComposeClose(
        val userId: String,
        val entryDocumentPath: String,
        val navIcon: NavButtonIcon
    ) : NavDirections {
        override val actionId = R.id.action_global_mealDetailFragmentComposeClose
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NavButtonIcon::class.java)) {
                    result.putParcelable("navIcon", this.navIcon as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavButtonIcon::class.java)) {
                    result.putSerializable("navIcon", this.navIcon as Serializable)
                }
                result.putString("userId", this.userId)
                result.putString("entryDocumentPath", this.entryDocumentPath)
                return result
            }
    }

    /**
     * Only strings are carried, so no type check is needed; for example, userId "u1" and
     * entryDocumentPath "a/b" give a Bundle with exactly those two entries.
     */
    data class ActionGlobalMealCommentFragment(
        val userId: String,
        val entryDocumentPath: String
    ) : NavDirections {
        override val actionId = R.id.action_global_mealCommentFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userId", this.userId)
                result.putString("entryDocumentPath", this.entryDocumentPath)
                return result
            }
    }

    /**
     * The comment is identified by three separate ids rather than by a document path, and all
     * three keys are always written.
     */
    data class ActionGlobalMealCommentThreadFragment(
        val ownerId: String,
        val entryId: String,
        val commentId: String
    ) : NavDirections {
        override val actionId = R.id.action_global_mealCommentThreadFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("ownerId", this.ownerId)
                result.putString("entryId", this.entryId)
                result.putString("commentId", this.commentId)
                return result
            }
    }

    /**
     * When SwitchExperiment implements neither Parcelable nor Serializable,
     * UnsupportedOperationException is thrown from the arguments getter, not the constructor, so
     * the failure appears only when arguments is read.
     */
    data class ActionGlobalExperimentEndFinalThoughts(
        val switchExperiment: SwitchExperiment,
        val isNavIconClose: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_global_experimentEndFinalThoughts
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Key order does not matter because each entry uses a distinct key, but the key
                // strings must match the argument names the receiving destination reads.
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putParcelable("switchExperiment", this.switchExperiment as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putSerializable("switchExperiment", this.switchExperiment as
                            Serializable)
                } else {
                    // The message takes the class name through reflection, so it stays accurate if
                    // the type is renamed.
                    throw UnsupportedOperationException(SwitchExperiment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The fields, keys and encoding are the same as in ActionGlobalExperimentEndFinalThoughts;
     * only the action id differs.
     */
    data class ActionGlobalExperimentEndFinalThoughtsCloseIcon(
        val switchExperiment: SwitchExperiment,
        val isNavIconClose: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_global_experimentEndFinalThoughtsCloseIcon
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putParcelable("switchExperiment", this.switchExperiment as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putSerializable("switchExperiment", this.switchExperiment as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(SwitchExperiment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * isNavIconClose defaults to true, so ActionGlobalEditProfileFragment() with no arguments puts
     * isNavIconClose=true into its Bundle.
     */
    data class ActionGlobalEditProfileFragment(
        public val isNavIconClose: Boolean = true
    ) : NavDirections {
        override val actionId = R.id.action_global_editProfileFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                return result
            }
    }

    /**
     * The challenge is passed as a whole ChallengeItem object, so its class must be Parcelable or
     * Serializable, or the getter throws.
     */
    data class ActionGlobalChallengeDetailsMoreFragment(
        val challengeItem: ChallengeItem,
        val isNavIconClose: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_global_challengeDetailsMoreFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                if (Parcelable::class.java.isAssignableFrom(ChallengeItem::class.java)) {
                    result.putParcelable("challengeItem", this.challengeItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChallengeItem::class.java)) {
                    result.putSerializable("challengeItem", this.challengeItem as Serializable)
                } else {
                    throw UnsupportedOperationException(ChallengeItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The fields, keys and encoding are the same as in ActionGlobalChallengeDetailsMoreFragment;
     * only the action id differs.
     */
    data class ActionGlobalChallengeDetailsMoreFragmentCloseButton(
        val challengeItem: ChallengeItem,
        val isNavIconClose: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_global_challengeDetailsMoreFragmentCloseButton
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                if (Parcelable::class.java.isAssignableFrom(ChallengeItem::class.java)) {
                    result.putParcelable("challengeItem", this.challengeItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChallengeItem::class.java)) {
                    result.putSerializable("challengeItem", this.challengeItem as Serializable)
                } else {
                    throw UnsupportedOperationException(ChallengeItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * There is no isNavIconClose flag here, so the Bundle holds the single switchExperiment entry.
     */
    data class ActionGlobalChallengeSelectorMyExperimentsFragment(
        val switchExperiment: SwitchExperiment
    ) : NavDirections {
        override val actionId = R.id.action_global_challengeSelectorMyExperimentsFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putParcelable("switchExperiment", this.switchExperiment as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putSerializable("switchExperiment", this.switchExperiment as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(SwitchExperiment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * It carries two boolean flags plus the OnboardingUser; for example, (user, false, true) gives
     * isNavIconClose=false, isUpdateMode=true and the user under the onboardingUser key.
     */
    data class ActionGlobalGoalAddFragment(
        val onboardingUser: OnboardingUser,
        val isNavIconClose: Boolean,
        val isUpdateMode : Boolean
    ) : NavDirections {
        override val actionId = R.id.action_global_goalAddFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                result.putBoolean("isUpdateMode", this.isUpdateMode)
                if (Parcelable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
                    result.putParcelable("onboardingUser", this.onboardingUser as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingUser::class.java)) {
                    result.putSerializable("onboardingUser", this.onboardingUser as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * isJournalingEnabled is written after the experiment, so if the type check throws, the partly
     * built Bundle is dropped and the caller receives only the exception.
     */
    data class ActionGlobalChallengeSelectorEndExperimentFragment(
        val switchExperiment: SwitchExperiment,
        val isNavIconClose: Boolean,
        val isJournalingEnabled: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_global_challengeSelectorEndExperimentFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                if (Parcelable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putParcelable("switchExperiment", this.switchExperiment as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SwitchExperiment::class.java)) {
                    result.putSerializable("switchExperiment", this.switchExperiment as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(SwitchExperiment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isJournalingEnabled", this.isJournalingEnabled)
                return result
            }
    }

    data class ActionGlobalComingSoonFragment(
        val titleRes: Int
    ) : NavDirections {
        /**
         * This uses an explicit getter instead of an initializer, so no backing field is stored;
         * the value read is the same constant as with the initializer form used elsewhere.
         */
        override val actionId: Int
            get() = R.id.action_global_comingSoonFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The value is stored with putInt as a plain Int and is read back under the
                // titleRes key.
                result.putInt("titleRes", this.titleRes)
                return result
            }
    }

    /**
     * For example, ("e1", "c1", true, false) gives four entries: isNavIconClose=true,
     * isReadOnly=false, experimentId="e1" and userDataOfChallengesId="c1".
     */
    data class ActionGlobalExperimentDetailsFragment(
        val experimentId: String,
        val userDataOfChallengesId: String,
        val isNavIconClose: Boolean,
        val isReadOnly: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_global_experimentDetailsFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNavIconClose", this.isNavIconClose)
                result.putBoolean("isReadOnly", this.isReadOnly)
                result.putString("experimentId", this.experimentId)
                result.putString("userDataOfChallengesId", this.userDataOfChallengesId)
                return result
            }
    }

    /**
     * avatarUrl may be null and is then stored as a null value under its key; conversationId and
     * conversationName are always non-null.
     */
    data class ActionGlobalChatFragment(
        val friendListItem: FriendListItem,
        val conversationId: String,
        val conversationName: String,
        val avatarUrl: String?
    ) : NavDirections {
        override val actionId = R.id.action_global_chatFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    result.putParcelable("friendListItem", this.friendListItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    result.putSerializable("friendListItem", this.friendListItem as Serializable)
                } else {
                    throw UnsupportedOperationException(FriendListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("conversationId", this.conversationId)
                result.putString("conversationName", this.conversationName)
                result.putString("avatarUrl", this.avatarUrl)
                return result
            }
    }

    /**
     * Both object arguments go through the same Parcelable-then-Serializable check, with
     * friendListItem checked first, so if both types failed, only the FriendListItem exception
     * would be raised.
     */
    data class ActionGlobalFriendDetailsFragment(
        val friendListItem: FriendListItem,
        val defaultPage: FriendVisibilityIndex
    ) : NavDirections {
        override val actionId = R.id.action_global_friendDetailsFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    result.putParcelable("friendListItem", this.friendListItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    result.putSerializable("friendListItem", this.friendListItem as Serializable)
                } else {
                    throw UnsupportedOperationException(FriendListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A Kotlin enum class extends java.lang.Enum, which implements Serializable, so an
                // enum type reaches the putSerializable branch unless it also implements
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FriendVisibilityIndex::class.java)) {
                    result.putParcelable("defaultPage", this.defaultPage as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FriendVisibilityIndex::class.java)) {
                    result.putSerializable("defaultPage", this.defaultPage as Serializable)
                } else {
                    throw UnsupportedOperationException(FriendVisibilityIndex::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * These factories return the NavDirections interface type, so callers depend only on that
     * interface; not every nested class has a factory here.
     */
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and supplies an empty argument
         * Bundle, because this action passes nothing to its destination.
         */
        public fun actionSubscriptionListing(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_subscriptionListingFragment)

        /** What a premium-only action leads to when the user has no subscription: the offer. */
        public fun defaultAction(): NavDirections = actionSubscriptionListing()

        /**
         * Returns the data class built from the given values; a null entryDocumentPath passes
         * through unchanged into the Bundle.
         */
        public fun actionGlobalMealDetailFragmentComposeBack(
            userId: String,
            entryDocumentPath: String?,
            navIcon: NavButtonIcon
        ): NavDirections = ActionGlobalMealDetailFragmentComposeBack(userId, entryDocumentPath, navIcon)

        /**
         * Despite its shorter name, this builds ActionGlobalMealCommentFragment with both strings
         * as given.
         */
        public fun actionMealComment(userId: String, entryDocumentPath: String): NavDirections =
            ActionGlobalMealCommentFragment(userId, entryDocumentPath)

        /**
         * Passes the four values in constructor order, so the chat Bundle gets friendListItem,
         * conversationId, conversationName and avatarUrl.
         */
        public fun actionChat(
            friendListItem: FriendListItem,
            conversationId: String,
            conversationName: String,
            avatarUrl: String?
        ): NavDirections = ActionGlobalChatFragment(
            friendListItem,
            conversationId,
            conversationName,
            avatarUrl
        )

        /**
         * Builds the friend details direction; both arguments are encoded only later, when
         * arguments is read, so a type failure surfaces then rather than here.
         */
        public fun actionFriendDetails(
            friendListItem: FriendListItem,
            defaultPage: FriendVisibilityIndex
        ): NavDirections = ActionGlobalFriendDetailsFragment(friendListItem, defaultPage)
    }
}
