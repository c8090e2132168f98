/*
 * Builds the two navigation actions that leave the text-only create screen, each as NavDirections
 * with an action id and an argument Bundle. The companion functions are the entry points and only
 * wrap their arguments in the matching data class. The Bundle is rebuilt each time arguments is
 * read. Each object argument is stored as Parcelable if its class implements Parcelable, else as
 * Serializable. imageUri and source throw UnsupportedOperationException when their class is
 * neither, while the other object arguments are then left out.
 */
package app.mealdetail

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.android.ui.capture.CreateMealData
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.firebase.data.EntryType
import java.io.Serializable

class TextOnlyCreateFragmentDirections private constructor() {
  data class ActionTextOnlyCreateFragmentToCapturePathAndDateFragment(
    val imageUri: Uri,
    val source: FoodAddedSource,
    val smallImageUri: Uri? = null,
    val extras: CreateMealData? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_textOnlyCreateFragment_to_capturePathAndDateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // android.net.Uri implements Parcelable, so this first branch is the one taken for
        // imageUri and smallImageUri.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("imageUri", this.imageUri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("imageUri", this.imageUri as Serializable)
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          // A null smallImageUri is still written under its key, as a null value.
          result.putParcelable("smallImageUri", this.smallImageUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("smallImageUri", this.smallImageUri as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CreateMealData::class.java)) {
          result.putParcelable("extras", this.extras as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreateMealData::class.java)) {
          result.putSerializable("extras", this.extras as Serializable?)
        }
        // source is required, so a class fitting neither interface throws here instead of being
        // skipped like extras.
        if (Parcelable::class.java.isAssignableFrom(FoodAddedSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FoodAddedSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(FoodAddedSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both list-screen options have defaults, so this action can be built with no arguments at all.
   */
  data class ActionTextOnlyCreateFragmentToListObriRenFragment(
    val isNavIconClose: Boolean = true,
    val entryType: EntryType = EntryType.Food
  ) : NavDirections {
    override val actionId: Int = R.id.action_textOnlyCreateFragment_to_listObriRenFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isNavIconClose", this.isNavIconClose)
        // Unlike imageUri and source, an EntryType that is neither Parcelable nor Serializable is
        // left out of the Bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(EntryType::class.java)) {
          result.putParcelable("entryType", this.entryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EntryType::class.java)) {
          result.putSerializable("entryType", this.entryType as Serializable)
        }
        return result
      }
  }

  /**
   * The factory functions repeat the data classes' defaults and return the plain NavDirections
   * type.
   */
  companion object {
    fun actionToCapturePathAndDate(imageUri: Uri, source: FoodAddedSource, smallImageUri: Uri? = null,
      extras: CreateMealData? = null): NavDirections =
      ActionTextOnlyCreateFragmentToCapturePathAndDateFragment(imageUri, source, smallImageUri, extras)

    fun actionToListObriRen(isNavIconClose: Boolean = true, entryType: EntryType = EntryType.Food): NavDirections =
      ActionTextOnlyCreateFragmentToListObriRenFragment(isNavIconClose, entryType)
  }
}
