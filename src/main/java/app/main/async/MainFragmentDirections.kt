/*
 * Builds the navigation requests that leave the main screen, each pairing an action resource id
 * with a Bundle of arguments for the target. Callers start from the companion's factory functions:
 * most wrap one of the nested data classes, sign-up uses the argument-free
 * ActionOnlyNavDirections, and two hand off to GlobalNavDirections. No value is written into a
 * Bundle until a caller reads arguments. Each read builds a fresh Bundle, so changing one returned
 * Bundle never affects the next read.
 */
package app.main.async

import android.os.Bundle
import android.os.Parcelable
import com.melmevio.android.R
import com.melmevio.android.ui.torlevan.TorleVanNavArgs
import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon
import com.melmevio.shared.data.profile.ChartQueryType
import com.melmevio.shared.firebase.data.FriendAccessCode
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import app.di2.GlobalNavDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

class MainFragmentDirections {

    /**
     * The factories return the NavDirections interface rather than the concrete classes, and
     * several apply defaults so callers can omit optional values.
     */
    companion object {
        /**
         * Both values are required; they are written as Parcelable or Serializable depending on
         * which interface their types implement, as chosen inside the data class.
         */
        fun actionMainFragmentToFriendDetailsFragment(friendListItem: FriendListItem, defaultPage: FriendVisibilityIndex): NavDirections =
            ActionMainFragmentToFriendDetailsFragment(friendListItem, defaultPage)

        /**
         * Both parameters default to null. Even with neither given, the Bundle still holds an
         * accessCode entry and an inviteCode entry, each with a null value.
         */
        fun actionMainFragmentToConnectWithFriendFragment(accessCode: FriendAccessCode? = null, inviteCode: String? = null): NavDirections =
            ActionMainFragmentToConnectWithFriendFragment(accessCode, inviteCode)

        /**
         * Sign-up takes no arguments, so ActionOnlyNavDirections is enough and its arguments
         * Bundle is empty.
         */
        fun actionMainFragmentToSignUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainFragment_to_signUpFragment)

        /**
         * The result comes entirely from GlobalNavDirections; this only exposes it through this
         * companion.
         */
        fun defaultAction(): NavDirections {
            return GlobalNavDirections.defaultAction()
        }

        /**
         * Returns the global meal-detail compose action, passing userId, the possibly null entry
         * path and the nav icon, which defaults to BACK when omitted.
         */
        fun createUserProfileAction(
            userId: String,
            entryDocumentPath: String?,
            navIcon: NavButtonIcon = NavButtonIcon.BACK,
        ): NavDirections {
            return GlobalNavDirections.actionGlobalMealDetailFragmentComposeBack(
                userId,
                entryDocumentPath,
                navIcon
            )
        }

        /**
         * Example: actionMainFragmentToLoginFragment() with no argument yields a Bundle holding
         * reauthenticate = false.
         */
        fun actionMainFragmentToLoginFragment(reauthenticate: Boolean = false): NavDirections =
            ActionMainFragmentToLoginFragment(reauthenticate)

        fun actionMainFragmentToChartSelectorFragment(chartType: ChartQueryType): NavDirections =
            ActionMainFragmentToChartSelectorFragment(chartType)
    }

    /**
     * Being a data class, two instances with the same flag are equal and share a hash code.
     */
    data class ActionMainFragmentToLoginFragment(val reauthenticate: Boolean = false) : NavDirections {
        override val actionId: Int get() =
            R.id.action_mainFragment_to_loginFragment

        override val arguments: Bundle get() =
            Bundle().apply {
                // Inside apply, plain this is the Bundle, so the label
                // this@ActionMainFragmentToLoginFragment is what reaches the action's own
                // property.
                putBoolean("reauthenticate", this@ActionMainFragmentToLoginFragment.reauthenticate)
            }
    }

    /**
     * The note, feeling, liquid and activity actions carry the same five fields under the same
     * string keys and differ only in actionId. Those keys are the only link to whatever reads the
     * Bundle, so renaming one breaks retrieval on the receiving side.
     */
    data class ActionMainFragmentToNoteDetailFragment(
        val isHkEntryTypeInApp: Boolean,
        val isCreation: Boolean,
        val documentPath: String?,
        val creationTitle: Int,
        val isReadOnly: Boolean
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_mainFragment_to_noteDetailFragment
        override val arguments: Bundle get() = Bundle().apply {
            // When documentPath is null, putString stores the key with a null value rather than
            // leaving it out.
            putString("documentPath", documentPath)
            putBoolean("isHkEntryTypeInApp", isHkEntryTypeInApp)
            putBoolean("isCreation", isCreation)
            // creationTitle is written as a plain Int with putInt; nothing here checks its range.
            putInt("creationTitle", creationTitle)
            putBoolean("isReadOnly", isReadOnly)
        }
    }

    data class ActionMainFragmentToFeelingDetailFragment(
        val isHkEntryTypeInApp: Boolean,
        val isCreation: Boolean,
        val documentPath: String?,
        val creationTitle: Int,
        val isReadOnly: Boolean
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_mainFragment_to_feelingDetailFragment

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("documentPath", documentPath)
                // The unqualified documentPath above and the labelled names here reach the same
                // properties, because Bundle has no members with those names.
                putBoolean("isHkEntryTypeInApp", this@ActionMainFragmentToFeelingDetailFragment.isHkEntryTypeInApp)
                putBoolean("isCreation", this@ActionMainFragmentToFeelingDetailFragment.isCreation)
                putInt("creationTitle", this@ActionMainFragmentToFeelingDetailFragment.creationTitle)
                putBoolean("isReadOnly", this@ActionMainFragmentToFeelingDetailFragment.isReadOnly)
            }
    }

    data class ActionMainFragmentToLiquidDetailFragment(
        val isHkEntryTypeInApp: Boolean,
        val isCreation: Boolean,
        val documentPath: String?,
        val creationTitle: Int,
        val isReadOnly: Boolean
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_mainFragment_to_liquidDetailFragment

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("documentPath", this@ActionMainFragmentToLiquidDetailFragment.documentPath)
                putBoolean(
                    "isHkEntryTypeInApp",
                    this@ActionMainFragmentToLiquidDetailFragment.isHkEntryTypeInApp
                )
                putBoolean("isCreation", this@ActionMainFragmentToLiquidDetailFragment.isCreation)
                putInt("creationTitle", this@ActionMainFragmentToLiquidDetailFragment.creationTitle)
                putBoolean("isReadOnly", this@ActionMainFragmentToLiquidDetailFragment.isReadOnly)
            }
    }

    data class ActionMainFragmentToActivityDetailFragment(
        val isHkEntryTypeInApp: Boolean,
        val isCreation: Boolean,
        val documentPath: String?,
        val creationTitle: Int,
        val isReadOnly: Boolean
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_mainFragment_to_activityDetailFragment

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("documentPath", documentPath)
                putBoolean(
                    "isHkEntryTypeInApp",
                    this@ActionMainFragmentToActivityDetailFragment.isHkEntryTypeInApp
                )
                putBoolean(
                    "isCreation",
                    this@ActionMainFragmentToActivityDetailFragment.isCreation
                )
                putInt(
                    "creationTitle",
                    this@ActionMainFragmentToActivityDetailFragment.creationTitle
                )
                putBoolean(
                    "isReadOnly",
                    this@ActionMainFragmentToActivityDetailFragment.isReadOnly
                )
            }
    }

    /**
     * Both fields are objects, not primitives, so each needs its own type check before it can go
     * into the Bundle.
     */
    data class ActionMainFragmentToFriendDetailsFragment(
        val friendListItem: FriendListItem,
        val defaultPage: FriendVisibilityIndex
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_mainFragment_to_friendDetailsFragment

        override val arguments: Bundle get() =
            Bundle().apply {
                // The check runs on the declared class at runtime. Parcelable wins when a type
                // implements both interfaces; otherwise Serializable is used. Every enum is
                // Serializable, which is why an enum type takes the second branch and why the
                // error text mentions Enum.
                if (Parcelable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    putParcelable("friendListItem", this@ActionMainFragmentToFriendDetailsFragment.friendListItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    putSerializable("friendListItem", this@ActionMainFragmentToFriendDetailsFragment.friendListItem as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the action is built, so
                    // a type implementing neither interface fails at the moment of navigation.
                    throw UnsupportedOperationException(
                        FriendListItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // defaultPage is checked on its own; the earlier friendListItem entry is already
                // in the Bundle by the time this branch can throw.
                if (Parcelable::class.java.isAssignableFrom(FriendVisibilityIndex::class.java)) {
                    putParcelable("defaultPage", this@ActionMainFragmentToFriendDetailsFragment.defaultPage as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FriendVisibilityIndex::class.java)) {
                    putSerializable("defaultPage", this@ActionMainFragmentToFriendDetailsFragment.defaultPage as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FriendVisibilityIndex::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * Carries a single TorleVanNavArgs value under the key dayArgs, chosen by the same
     * Parcelable-then-Serializable order.
     */
    data class ActionMainFragmentToTorleVanFragment(
        val dayArgs: TorleVanNavArgs
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_mainFragment_to_torleVanFragment

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(TorleVanNavArgs::class.java)) {
                    putParcelable("dayArgs", this@ActionMainFragmentToTorleVanFragment.dayArgs)
                } else if (Serializable::class.java.isAssignableFrom(TorleVanNavArgs::class.java)) {
                    putSerializable("dayArgs", this@ActionMainFragmentToTorleVanFragment.dayArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TorleVanNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * isNavIconClose defaults to true, so the no-argument constructor asks for a close icon. The
     * flag is always written, including when it is true.
     */
    data class ActionMainFragmentToWebShareFragment(val isNavIconClose: Boolean = true) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_mainFragment_to_webShareFragment
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isNavIconClose", this.isNavIconClose)
            return result
        }
    }

    /**
     * Same shape as the web-share action: a single isNavIconClose flag defaulting to true,
     * differing only in actionId.
     */
    data class ActionMainFragmentToRemindersListFragment(val isNavIconClose: Boolean = true) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_mainFragment_to_remindersListFragment
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isNavIconClose", this.isNavIconClose)
            return result
        }
    }

    /**
     * With the default null inviteCode, the Bundle still contains an inviteCode key holding null.
     */
    data class ActionMainFragmentToSubscribeFragmentNewOnboarding(val inviteCode: String? = null) : NavDirections {
        override val actionId: Int get() = R.id.action_mainFragment_to_subscribeFragmentNewOnboarding

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("inviteCode", this.inviteCode)
            return result
        }
    }

    /**
     * The action id points at an activity destination, but the argument handling matches the
     * onboarding subscribe action above.
     */
    data class ActionMainFragmentToOnboardingActivity(val inviteCode: String? = null) : NavDirections {
        override val actionId: Int get() = R.id.action_mainFragment_to_onboardingActivity

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("inviteCode", this.inviteCode)
            return result
        }
    }

    /**
     * Unlike the companion factory, this constructor has no defaults, so both values must be
     * passed explicitly, even if null.
     */
    data class ActionMainFragmentToConnectWithFriendFragment(val accessCode: FriendAccessCode?, val inviteCode: String?) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_mainFragment_to_connectWithFriendFragment
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(FriendAccessCode::class.java)) {
                // Casting to the nullable Parcelable type lets a null accessCode pass through as a
                // null entry instead of throwing.
                result.putParcelable("accessCode", this.accessCode as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FriendAccessCode::class.java)) {
                result.putSerializable("accessCode", this.accessCode as Serializable?)
            } else {
                throw UnsupportedOperationException(FriendAccessCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This line runs only if the accessCode branch did not throw; inviteCode is written
            // whether or not accessCode is null.
            result.putString("inviteCode", this.inviteCode)
            return result
        }
    }

    /**
     * Carries one ChartQueryType value under the key chartType.
     */
    data class ActionMainFragmentToChartSelectorFragment(
        val chartType: ChartQueryType
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_mainFragment_to_chartSelectorFragment

        override val arguments: Bundle get() =
            Bundle().apply {
                // If ChartQueryType is an enum without Parcelable, it lands in the Serializable
                // branch by the same rule as the friend-details arguments.
                if (Parcelable::class.java.isAssignableFrom(ChartQueryType::class.java)) {
                    putParcelable("chartType", this@ActionMainFragmentToChartSelectorFragment.chartType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChartQueryType::class.java)) {
                    putSerializable("chartType", this@ActionMainFragmentToChartSelectorFragment.chartType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ChartQueryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }
}
