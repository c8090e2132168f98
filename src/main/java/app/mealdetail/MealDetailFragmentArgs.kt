/*
 * Holds the meal detail screen's navigation arguments and rebuilds them from a Bundle or a
 * SavedStateHandle. Both readers require documentPath, isHkEntryTypeInApp and isCreation, and
 * throw IllegalArgumentException when any of them is absent. When creationTitle or isReadOnly is
 * missing, it falls back to the same default the constructor uses, R.string.create_note or false.
 * The readers differ on stored nulls: the Bundle reader rejects a null only for documentPath,
 * while the SavedStateHandle reader rejects a present null for every key.
 */
package app.mealdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmevio.android.R

data class MealDetailFragmentArgs(
  val documentPath: String,
  val isHkEntryTypeInApp: Boolean,
  val isCreation: Boolean,
  val creationTitle: Int = R.string.create_note,
  val isReadOnly: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): MealDetailFragmentArgs {
      // The class loader is set before any read so that the bundle can unparcel values whose
      // classes belong to the app.
      bundle.classLoader = MealDetailFragmentArgs::class.java.classLoader
      val __documentPath : String?
      if (bundle.containsKey("documentPath")) {
        // getString gives null both for an absent key and for a stored null; containsKey ran
        // first, so null here can only mean an explicit null.
        __documentPath = bundle.getString("documentPath")
        if (__documentPath == null) throw IllegalArgumentException("Argument \"documentPath\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"documentPath\" is missing and does not have an android:defaultValue")
      }
      val __isHkEntryTypeInApp : Boolean
      if (bundle.containsKey("isHkEntryTypeInApp")) {
        // getBoolean returns false, rather than failing, when the key holds a value of another
        // type.
        __isHkEntryTypeInApp = bundle.getBoolean("isHkEntryTypeInApp")
      } else {
        throw IllegalArgumentException("Required argument \"isHkEntryTypeInApp\" is missing and does not have an android:defaultValue")
      }
      val __isCreation : Boolean
      if (bundle.containsKey("isCreation")) {
        __isCreation = bundle.getBoolean("isCreation")
      } else {
        throw IllegalArgumentException("Required argument \"isCreation\" is missing and does not have an android:defaultValue")
      }
      val __creationTitle : Int
      // creationTitle is a string resource id; an absent key gets the create_note title.
      if (bundle.containsKey("creationTitle")) {
        __creationTitle = bundle.getInt("creationTitle")
      } else {
        __creationTitle = R.string.create_note
      }
      val __isReadOnly : Boolean
      if (bundle.containsKey("isReadOnly")) {
        __isReadOnly = bundle.getBoolean("isReadOnly")
      } else {
        __isReadOnly = false
      }
      // The arguments are positional and must follow the constructor order: path, the two required
      // flags, title, read-only flag.
      return MealDetailFragmentArgs(__documentPath, __isHkEntryTypeInApp, __isCreation,
          __creationTitle, __isReadOnly)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MealDetailFragmentArgs {
      val __documentPath : String?
      if (savedStateHandle.contains("documentPath")) {
        // documentPath is the only argument whose null and missing cases both fail; no default
        // exists for it.
        __documentPath = savedStateHandle["documentPath"]
        if (__documentPath == null) {
          throw IllegalArgumentException("Argument \"documentPath\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentPath\" is missing and does not have an android:defaultValue")
      }
      val __isHkEntryTypeInApp : Boolean?
      if (savedStateHandle.contains("isHkEntryTypeInApp")) {
        __isHkEntryTypeInApp = savedStateHandle["isHkEntryTypeInApp"]
        // Unlike the Bundle reader, a stored null for a boolean is rejected here instead of being
        // read as false.
        if (__isHkEntryTypeInApp == null) {
          throw IllegalArgumentException("Argument \"isHkEntryTypeInApp\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isHkEntryTypeInApp\" is missing and does not have an android:defaultValue")
      }
      val __isCreation : Boolean?
      if (savedStateHandle.contains("isCreation")) {
        __isCreation = savedStateHandle["isCreation"]
        if (__isCreation == null) {
          throw IllegalArgumentException("Argument \"isCreation\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isCreation\" is missing and does not have an android:defaultValue")
      }
      val __creationTitle : Int?
      if (savedStateHandle.contains("creationTitle")) {
        __creationTitle = savedStateHandle["creationTitle"]
        // A key that is present but null is an error; only an absent key gets the create_note
        // default.
        if (__creationTitle == null) {
          throw IllegalArgumentException("Argument \"creationTitle\" of type reference does not support null values")
        }
      } else {
        __creationTitle = R.string.create_note
      }
      val __isReadOnly : Boolean?
      if (savedStateHandle.contains("isReadOnly")) {
        __isReadOnly = savedStateHandle["isReadOnly"]
        if (__isReadOnly == null) {
          throw IllegalArgumentException("Argument \"isReadOnly\" of type boolean does not support null values")
        }
      } else {
        __isReadOnly = false
      }
      // The order matches the Bundle reader, so both readers build equal objects from the same
      // values.
      return MealDetailFragmentArgs(__documentPath, __isHkEntryTypeInApp, __isCreation,
          __creationTitle, __isReadOnly)
    }
  }
}
