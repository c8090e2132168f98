/*
 * Carries the one required chartType argument, rebuilt from either a Bundle or a SavedStateHandle.
 * Both paths reject a missing key or a null value with IllegalArgumentException, so a built
 * instance always has a chartType.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmevio.shared.data.profile.ChartQueryType
import java.io.Serializable

data class ChartSelectorFragmentArgs(
    val chartType: ChartQueryType,
) : NavArgs {
    @Suppress("Unchecked_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChartSelectorFragmentArgs {
            // Set first so the Bundle unmarshals a stored Parcelable or Serializable with this
            // app's classes.
            bundle.classLoader = ChartSelectorFragmentArgs::class.java.classLoader
            val chartType: ChartQueryType
            if (bundle.containsKey("chartType")) {
                // This check runs on each call; if ChartQueryType were neither Parcelable nor
                // Serializable, even a present key would end in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ChartQueryType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChartQueryType::class.java)
                ) {
                    chartType =
                        bundle.get("chartType") as ChartQueryType?
                            ?: throw IllegalArgumentException("Argument \"chartType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ChartQueryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"chartType\" is missing and does not have an android:defaultValue")
            }
            return ChartSelectorFragmentArgs(chartType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChartSelectorFragmentArgs {
            val __chartType : ChartQueryType?
            if (savedStateHandle.contains("chartType")) {
                __chartType = savedStateHandle.get<ChartQueryType?>("chartType")
                if (__chartType == null) {
                    throw IllegalArgumentException("Argument \"chartType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chartType\" is missing and does not have an android:defaultValue")
            }
            return ChartSelectorFragmentArgs(__chartType)
        }
    }
}
