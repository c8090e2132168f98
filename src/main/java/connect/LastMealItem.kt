/*
 * Provides the display model for one friend's last meal. It keeps the source friend entry and meal
 * next to the strings a row shows and the current user's reaction. Description, avatar and
 * reaction are nullable.
 */
package connect

import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendListLastMeal
import com.melmevio.shared.firebase.data.Reaction

data class LastMealItem(
    val friendListItem: FriendListItem,
    val lastMeal: FriendListLastMeal,
    val title: String,
    val subTitle: String,
    val description: String?,
    val imageUrl: String,
    val avatarUrl: String?,
    val userReaction: Reaction?,
)
