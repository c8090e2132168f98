/*
 * Holds the two required navigation arguments for the meal comment screen and rebuilds them from
 * either a Bundle or a SavedStateHandle. Both factories reject a missing or null value with
 * IllegalArgumentException, so an instance never carries null.
 */
package app.mealdetail.compose

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MealCommentFragmentArgs(
  val userId: String,
  val entryDocumentPath: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MealCommentFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = MealCommentFragmentArgs::class.java.classLoader
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __entryDocumentPath : String?
      if (bundle.containsKey("entryDocumentPath")) {
        __entryDocumentPath = bundle.getString("entryDocumentPath")
        if (__entryDocumentPath == null) {
          throw IllegalArgumentException("Argument \"entryDocumentPath\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"entryDocumentPath\" is missing and does not have an android:defaultValue")
      }
      return MealCommentFragmentArgs(__userId, __entryDocumentPath)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MealCommentFragmentArgs =
      MealCommentFragmentArgs(requireNotNull(savedStateHandle.get<String>("userId")) { "Required argument \"userId\" is missing or null" }, requireNotNull(savedStateHandle.get<String>("entryDocumentPath")) { "Required argument \"entryDocumentPath\" is missing or null" })

  }
}
