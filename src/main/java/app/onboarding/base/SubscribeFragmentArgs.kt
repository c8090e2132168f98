package app.onboarding.base

import android.os.Bundle
import i5.f_2

data class SubscribeFragmentArgs(val inviteCode: String? = null) : f_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscribeFragmentArgs {
            bundle.classLoader = SubscribeFragmentArgs::class.java.classLoader
            // A missing key gives null, the same as an explicit null value.
            val string = if (bundle.containsKey("inviteCode")) bundle.getString("inviteCode") else null
            return SubscribeFragmentArgs(string)
        }
    }
}
