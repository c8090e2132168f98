/*
 * Rebuilds the recap day's navigation argument from a fragment argument Bundle and fails at once
 * when the argument is absent, null or of an unsupported type.
 */
package app.torlevan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.android.ui.torlevan.TorleVanNavArgs
import java.io.Serializable

data class TorleVanFragmentArgs(
    val dayArgs: TorleVanNavArgs,
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorleVanFragmentArgs {
            // This is set before reading so the bundle can resolve the TorleVanNavArgs class when
            // unparcelling it.
            bundle.classLoader = TorleVanFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("dayArgs")) {
                throw IllegalArgumentException("Required argument \"dayArgs\" is missing and does not have an android:defaultValue")
            }
            val dayArgs = when {
                // The check looks at the class itself, so it gives the same answer on every call,
                // and only a Parcelable or Serializable TorleVanNavArgs is read.
                Parcelable::class.java.isAssignableFrom(TorleVanNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(TorleVanNavArgs::class.java) -> {
                    // A key that is present but holds null throws instead of giving a null
                    // argument.
                    bundle.get("dayArgs") as TorleVanNavArgs?
                        ?: throw IllegalArgumentException("Argument \"dayArgs\" is marked as non-null but was passed a null value.")
                }
                else -> throw UnsupportedOperationException(
                    "${TorleVanNavArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return TorleVanFragmentArgs(dayArgs)
        }
    }
}
