/*
 * Describes the navigation from the chat screen to friend details as a NavDirections value that
 * pairs a fixed action id with an argument Bundle. Callers obtain it through
 * toFriendDetailsAction. The outer class has a private constructor and serves only as a namespace.
 */
package app.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import java.io.Serializable

class ChatFragmentDirections private constructor() {
  data class ActionChatFragmentToFriendDetailsFragment(
    val friendListItem: FriendListItem,
    val defaultPage: FriendVisibilityIndex
  ) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_friendDetailsFragment

    /**
     * Builds a new Bundle on every read and prefers putParcelable over putSerializable when a type
     * supports both. A type supporting neither throws UnsupportedOperationException here, on
     * reading arguments, rather than at construction.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FriendListItem::class.java)) {
          result.putParcelable("friendListItem", this.friendListItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FriendListItem::class.java)) {
          result.putSerializable("friendListItem", this.friendListItem as Serializable)
        } else {
          throw UnsupportedOperationException(FriendListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(FriendVisibilityIndex::class.java)) {
          result.putParcelable("defaultPage", this.defaultPage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FriendVisibilityIndex::class.java)) {
          result.putSerializable("defaultPage", this.defaultPage as Serializable)
        } else {
          throw UnsupportedOperationException(FriendVisibilityIndex::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the action typed as NavDirections, so callers see only actionId and arguments.
     */
    fun toFriendDetailsAction(
      friendListItem: FriendListItem,
      defaultPage: FriendVisibilityIndex
    ): NavDirections = ActionChatFragmentToFriendDetailsFragment(friendListItem, defaultPage)
  }
}
