/*
 * Builds navigation directions for the global profile action. The action carries a user id and an
 * optional friend list item as destination arguments, and chat navigation is routed through
 * GlobalNavDirections. The private constructor leaves the nested action class and the companion
 * factory as the only entry points. Two actions are equal when both fields are equal, and the hash
 * and text form use the same two fields.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.FriendListItem
import java.io.Serializable

class FriendsFragmentDirections private constructor() {
    class ActionGlobalProfileFragment(
        val userId: String,
        val friendListItem: FriendListItem?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_profileFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userId", this.userId)
                // Decides at runtime how FriendListItem is stored. Parcelable wins if both
                // interfaces apply and Serializable comes next, and if neither applies, reading
                // arguments throws every time. A null item is written as null under the same key.
                if (Parcelable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    result.putParcelable("friendListItem", this.friendListItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FriendListItem::class.java)) {
                    result.putSerializable(
                        "friendListItem",
                        this.friendListItem as Serializable?
                    )
                } else {
                    throw UnsupportedOperationException(FriendListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ActionGlobalProfileFragment) {
                return false
            } else {
                if (this.userId != other.userId) {
                    return false
                }

                if (this.friendListItem != other.friendListItem) {
                    return false
                }

                return true
            }
        }

        override fun hashCode(): Int {
            var result = this.userId.hashCode()
            // Uses the usual 31-based combination; a null item contributes 0, in line with equals
            // treating two null items as equal.
            result = result * 31 + (this.friendListItem?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionGlobalProfileFragment(userId=" + this.userId + ", friendListItem=" + this.friendListItem + ')'
        }
    }

    companion object {
        fun actionGlobalChatFragment(
            friendListItem: FriendListItem,
            conversationId: String,
            conversationName: String,
            avatarUrl: String?
        ): NavDirections = GlobalNavDirections.actionChat(friendListItem, conversationId, conversationName, avatarUrl)
    }
}
