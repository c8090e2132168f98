/*
 * Builds the navigation actions that leave the capture selector screen. Each action is a
 * NavDirections that pairs an action id with the Bundle its destination reads. Callers use the
 * companion's factory functions, which return only NavDirections, while the nested data classes
 * hold the fields and each arguments getter turns them into a Bundle on demand. The four detail
 * actions share one set of five fields and keys, and the text-only action carries only a title.
 * The path-and-date action writes its URIs and objects as Parcelable or Serializable, chosen by
 * the class of each field's declared type.
 */
package app.ui.listeners

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di2.GlobalNavDirections
import com.melmevio.android.R
import com.melmevio.android.ui.capture.CreateMealData
import com.melmevio.shared.analytics.FoodAddedSource
import java.io.Serializable

/**
 * The private constructor keeps this class from being created; only its nested classes and
 * companion functions are used.
 */
class CaptureSelectorDirections private constructor() {
    /**
     * A key renamed here has to change in the three sibling detail actions too, and wherever the
     * destinations read it.
     */
    data class ActionCaptureSelectorFragmentToActivityDetailFragment(
        val isHkEntryTypeInApp: Boolean,
        val isCreation: Boolean,
        val documentPath: String?,
        @StringRes val creationTitle: Int,
        val isReadOnly: Boolean
    ) : NavDirections {
        /**
         * The action id is a navigation resource, and that action, not this class, names the
         * destination screen.
         */
        override val actionId = R.id.action_captureSelectorFragment_to_activityDetailFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so editing one returned Bundle never
                // changes what the next read gives.
                val result = Bundle()
                // A null documentPath is still put under its key, so the key exists with a null
                // value rather than being absent.
                result.putString("documentPath", this.documentPath)
                result.putBoolean("isHkEntryTypeInApp", this.isHkEntryTypeInApp)
                result.putBoolean("isCreation", this.isCreation)
                // creationTitle is a string resource id, so the Bundle holds the id, not the text.
                result.putInt("creationTitle", this.creationTitle)
                result.putBoolean("isReadOnly", this.isReadOnly)
                return result
            }
    }

    /**
     * Same fields and keys as the activity action; only the actionId differs, here and in the
     * liquid and note actions.
     */
    data class ActionCaptureSelectorFragmentToFeelingDetailFragment(
        val isHkEntryTypeInApp: Boolean,
        val isCreation: Boolean,
        val documentPath: String?,
        @StringRes val creationTitle: Int,
        val isReadOnly: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_captureSelectorFragment_to_feelingDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("documentPath", this.documentPath)
                result.putBoolean("isHkEntryTypeInApp", this.isHkEntryTypeInApp)
                result.putBoolean("isCreation", this.isCreation)
                result.putInt("creationTitle", this.creationTitle)
                result.putBoolean("isReadOnly", this.isReadOnly)
                return result
            }
    }

    data class ActionCaptureSelectorFragmentToLiquidDetailFragment(
        val isHkEntryTypeInApp: Boolean,
        val isCreation: Boolean,
        val documentPath: String?,
        @StringRes val creationTitle: Int,
        val isReadOnly: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_captureSelectorFragment_to_liquidDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("documentPath", this.documentPath)
                result.putBoolean("isHkEntryTypeInApp", this.isHkEntryTypeInApp)
                result.putBoolean("isCreation", this.isCreation)
                result.putInt("creationTitle", this.creationTitle)
                result.putBoolean("isReadOnly", this.isReadOnly)
                return result
            }
    }

    data class ActionCaptureSelectorFragmentToNoteDetailFragment(
        val isHkEntryTypeInApp: Boolean,
        val isCreation: Boolean,
        val documentPath: String?,
        @StringRes val creationTitle: Int,
        val isReadOnly: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_captureSelectorFragment_to_noteDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("documentPath", this.documentPath)
                result.putBoolean("isHkEntryTypeInApp", this.isHkEntryTypeInApp)
                result.putBoolean("isCreation", this.isCreation)
                result.putInt("creationTitle", this.creationTitle)
                result.putBoolean("isReadOnly", this.isReadOnly)
                return result
            }
    }

    /**
     * The default title matches the default of toTextOnlyCreate, so changing one without the other
     * makes the two entry points disagree.
     */
    data class ActionCaptureSelectorFragmentToTextOnlyCreateFragment(@StringRes val creationTitle: Int = R.string.create_text_only) :
        NavDirections {
        override val actionId = R.id.action_captureSelectorFragment_to_textOnlyCreateFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("creationTitle", this.creationTitle)
                return result
            }
    }

    /**
     * imageUri and source are required and always written; smallImageUri and extras default to
     * null and are then written as null values.
     */
    data class ActionCaptureSelectorFragmentToCapturePathAndDateFragment(
        val imageUri: Uri,
        val source: FoodAddedSource,
        val smallImageUri: Uri? = null,
        val extras: CreateMealData? = null
    ) : NavDirections {
        override val actionId = R.id.action_captureSelectorFragment_to_capturePathAndDateFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The checks test the declared classes, not the values, so every instance takes
                // the same branch; android.net.Uri implements Parcelable, so putParcelable runs.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("imageUri", this.imageUri as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("imageUri", this.imageUri as Serializable)
                } else {
                    // Only the required imageUri and source throw here; the optional smallImageUri
                    // and extras have no else branch and would just be left out.
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    // Casting to Parcelable? lets a null smallImageUri through, and it is stored
                    // as a null under its key.
                    result.putParcelable("smallImageUri", this.smallImageUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("smallImageUri", this.smallImageUri as Serializable?)
                }
                // Which put runs depends on whether CreateMealData implements Parcelable or
                // Serializable; the Parcelable check comes first, so a class implementing both is
                // parceled.
                if (Parcelable::class.java.isAssignableFrom(CreateMealData::class.java)) {
                    result.putParcelable("extras", this.extras as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreateMealData::class.java)) {
                    result.putSerializable("extras", this.extras as Serializable?)
                }
                // An enum source passes the Serializable check, since every Java enum implements
                // Serializable, and is then stored with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(FoodAddedSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FoodAddedSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException(FoodAddedSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The factories pass their parameters positionally in constructor order, so reordering fields
     * in a data class must be mirrored here to keep values under the right keys.
     */
    companion object {
        fun toActivityDetail(isHkEntryTypeInApp: Boolean, isCreation: Boolean, documentPath: String?, creationTitle: Int,
            isReadOnly: Boolean): NavDirections =
            ActionCaptureSelectorFragmentToActivityDetailFragment(isHkEntryTypeInApp, isCreation, documentPath, creationTitle, isReadOnly)

        fun toFeelingDetail(isHkEntryTypeInApp: Boolean, isCreation: Boolean, documentPath: String?, creationTitle: Int,
            isReadOnly: Boolean): NavDirections =
            ActionCaptureSelectorFragmentToFeelingDetailFragment(isHkEntryTypeInApp, isCreation, documentPath, creationTitle, isReadOnly)

        fun toLiquidDetail(isHkEntryTypeInApp: Boolean, isCreation: Boolean, documentPath: String?, creationTitle: Int,
            isReadOnly: Boolean): NavDirections =
            ActionCaptureSelectorFragmentToLiquidDetailFragment(isHkEntryTypeInApp, isCreation, documentPath, creationTitle, isReadOnly)

        fun toNoteDetail(isHkEntryTypeInApp: Boolean, isCreation: Boolean, documentPath: String?, creationTitle: Int,
            isReadOnly: Boolean): NavDirections =
            ActionCaptureSelectorFragmentToNoteDetailFragment(isHkEntryTypeInApp, isCreation, documentPath, creationTitle, isReadOnly)

        fun toTextOnlyCreate(creationTitle: Int = R.string.create_text_only): NavDirections =
            ActionCaptureSelectorFragmentToTextOnlyCreateFragment(creationTitle)

        /**
         * The createMealData parameter becomes the extras field and so travels under the "extras"
         * key.
         */
        fun toCapturePathAndDate(imageUri: Uri, source: FoodAddedSource, smallImageUri: Uri? = null,
            createMealData: CreateMealData? = null): NavDirections =
            ActionCaptureSelectorFragmentToCapturePathAndDateFragment(imageUri, source, smallImageUri, createMealData)

        /**
         * ActionOnlyNavDirections carries just the action id with an empty arguments Bundle.
         */
        fun actionCaptureSelectorFragmentToCaptureImageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_captureSelectorFragment_to_captureImageFragment)

        fun actionGlobalFavoritesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_favoritesFragment)

        /**
         * The title resource id goes unchanged to GlobalNavDirections, and its
         * ActionGlobalComingSoonFragment is returned as is.
         */
        fun actionGlobalComingSoonFragment(titleRes: Int): NavDirections =
            GlobalNavDirections.ActionGlobalComingSoonFragment(titleRes)

        /** The subscription offer, where choices locked to premium users lead. */
        fun actionGlobalDefaultDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_subscriptionListingFragment)
    }
}
