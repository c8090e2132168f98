/*
 * Navigation arguments for the comment-thread screen: owner, entry and comment ids, each a
 * required non-null string. One factory rebuilds them from an argument Bundle and the other from a
 * SavedStateHandle. Both throw IllegalArgumentException rather than return partial arguments.
 */
package app.mealdetail.compose

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MealCommentThreadFragmentArgs(
    val ownerId: String,
    val entryId: String,
    val commentId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MealCommentThreadFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(MealCommentThreadFragmentArgs::class.java.classLoader)

            // Each key is checked first for presence and then for a null value, so a missing key
            // and an explicit null produce different messages.
            require(bundle.containsKey("ownerId")) { "Required argument \"ownerId\" is missing and does not have an android:defaultValue" }

            val ownerId = bundle.getString("ownerId")
            requireNotNull(ownerId) { "Argument \"ownerId\" is marked as non-null but was passed a null value." }

            require(bundle.containsKey("entryId")) { "Required argument \"entryId\" is missing and does not have an android:defaultValue" }

            val entryId = bundle.getString("entryId")
            requireNotNull(entryId) { "Argument \"entryId\" is marked as non-null but was passed a null value." }

            require(bundle.containsKey("commentId")) { "Required argument \"commentId\" is missing and does not have an android:defaultValue" }

            return MealCommentThreadFragmentArgs(
                ownerId = ownerId,
                entryId = entryId,
                commentId = bundle.getString("commentId").let {
                    requireNotNull(it) { "Argument \"commentId\" is marked as non-null but was passed a null value." }
                    it
                }
            )
        }

        /**
         * This path merges the two checks because get returns null for an absent key as well as
         * for a stored null. For example, a handle holding only ownerId fails on entryId.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MealCommentThreadFragmentArgs =
            MealCommentThreadFragmentArgs(
                requireNotNull(savedStateHandle.get<String>("ownerId")) { "Required argument \"ownerId\" is missing or null" },
                requireNotNull(savedStateHandle.get<String>("entryId")) { "Required argument \"entryId\" is missing or null" },
                requireNotNull(savedStateHandle.get<String>("commentId")) { "Required argument \"commentId\" is missing or null" }
            )
    }
}
