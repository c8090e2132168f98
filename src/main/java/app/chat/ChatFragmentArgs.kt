/*
 * Carries the four navigation arguments of the chat screen and rebuilds them from either a Bundle
 * or a SavedStateHandle. Both factory methods read the keys in the same order: friendListItem,
 * conversationId, conversationName, avatarUrl. Each stops at the first key that is absent or
 * wrongly null by throwing IllegalArgumentException, so only the first problem found is reported.
 * Every key must be present, but only avatarUrl may hold null.
 */
package app.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.melmevio.shared.firebase.data.FriendListItem
import java.io.Serializable

/**
 * Data class implementing NavArgs, so equality and copy cover all four fields.
 */
data class ChatFragmentArgs(
  val friendListItem: FriendListItem,
  val conversationId: kotlin.String,
  val conversationName: kotlin.String,
  val avatarUrl: kotlin.String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Sets the class loader before any read so the Bundle can unmarshal FriendListItem when it
      // was stored as a Parcelable or Serializable.
      bundle.classLoader = ChatFragmentArgs::class.java.classLoader
      val __friendListItem : FriendListItem?
      if (bundle.containsKey("friendListItem")) {
        // Runtime type check: if FriendListItem implements neither Parcelable nor Serializable,
        // reading throws UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(FriendListItem::class.java) ||
            Serializable::class.java.isAssignableFrom(FriendListItem::class.java)) {
          __friendListItem = bundle.get("friendListItem") as FriendListItem?
        } else {
          throw UnsupportedOperationException(FriendListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__friendListItem == null) {
          throw IllegalArgumentException("Argument \"friendListItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"friendListItem\" is missing and does not have an android:defaultValue")
      }
      val __conversationId : kotlin.String?
      if (bundle.containsKey("conversationId")) {
        __conversationId = bundle.getString("conversationId")
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val __conversationName : kotlin.String?
      if (bundle.containsKey("conversationName")) {
        __conversationName = bundle.getString("conversationName")
        if (__conversationName == null) {
          throw IllegalArgumentException("Argument \"conversationName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationName\" is missing and does not have an android:defaultValue")
      }
      // avatarUrl has no null check: a present key holding null yields a null avatarUrl, while a
      // missing key still throws.
      val __avatarUrl : kotlin.String?
      if (bundle.containsKey("avatarUrl")) {
        __avatarUrl = bundle.getString("avatarUrl")
      } else {
        throw IllegalArgumentException("Required argument \"avatarUrl\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all four keys were found; the null checks above let the locals be passed
      // as the non-null constructor parameters.
      return ChatFragmentArgs(__friendListItem, __conversationId, __conversationName, __avatarUrl)
    }

    /**
     * Runs the same presence and null checks as fromBundle against a SavedStateHandle, without the
     * Parcelable or Serializable type check and without setting a class loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
      val __friendListItem : FriendListItem?
      if (savedStateHandle.contains("friendListItem")) {
        __friendListItem = savedStateHandle.get<FriendListItem?>("friendListItem")
        if (__friendListItem == null) {
          throw IllegalArgumentException("Argument \"friendListItem\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"friendListItem\" is missing and does not have an android:defaultValue")
      }
      val __conversationId : String?
      if (savedStateHandle.contains("conversationId")) {
        __conversationId = savedStateHandle.get<String?>("conversationId")
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val __conversationName : String?
      if (savedStateHandle.contains("conversationName")) {
        __conversationName = savedStateHandle.get<String?>("conversationName")
        if (__conversationName == null) {
          throw IllegalArgumentException("Argument \"conversationName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationName\" is missing and does not have an android:defaultValue")
      }
      val __avatarUrl : String?
      if (savedStateHandle.contains("avatarUrl")) {
        // As in fromBundle, a stored null is accepted for avatarUrl only.
        __avatarUrl = savedStateHandle.get<String?>("avatarUrl")
      } else {
        throw IllegalArgumentException("Required argument \"avatarUrl\" is missing and does not have an android:defaultValue")
      }
      return ChatFragmentArgs(__friendListItem, __conversationId, __conversationName, __avatarUrl)
    }
  }
}
