/*
 * Navigation arguments for the onboarding screen, holding one optional invite code. Both factories
 * read the "inviteCode" key, one from a Bundle and one from a SavedStateHandle, and give null when
 * the key is absent. equals, hashCode and toString are written out by hand over that single field,
 * so two instances with the same code compare equal.
 */
package app.onboarding2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnboardingActivityArgs(val inviteCode: String? = null) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingActivityArgs) return false
        if (inviteCode != other.inviteCode) return false
        return true
    }

    override fun hashCode(): Int = inviteCode?.hashCode() ?: 0

    override fun toString(): String = "OnboardingActivityArgs(inviteCode=$inviteCode)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingActivityArgs {
            bundle.classLoader = OnboardingActivityArgs::class.java.classLoader
            // A key stored with a null value also gives null.
            val inviteCode: String? =
                if (bundle.containsKey("inviteCode")) bundle.getString("inviteCode")
                else null
            return OnboardingActivityArgs(inviteCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingActivityArgs {
            val inviteCode: String? =
                if (savedStateHandle.contains("inviteCode")) savedStateHandle["inviteCode"]
                else null
            return OnboardingActivityArgs(inviteCode)
        }
    }
}
