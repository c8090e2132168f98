/*
 * Navigation arguments with one required boolean, which fromBundle rebuilds from a Bundle and
 * rejects when the key is absent.
 */
package app.webshare

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebShareFragmentArgs(
        val isNavIconClose: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebShareFragmentArgs {
            bundle.classLoader = WebShareFragmentArgs::class.java.classLoader
            val __isNavIconClose : Boolean
            // getBoolean returns false for a missing key, so containsKey is what tells a missing
            // argument apart from false.
            if (bundle.containsKey("isNavIconClose")) {
                __isNavIconClose = bundle.getBoolean("isNavIconClose")
            } else {
                throw IllegalArgumentException("Required argument \"isNavIconClose\" is missing and does not have an android:defaultValue")
            }
            return WebShareFragmentArgs(__isNavIconClose)
        }
    }
}
