package friends

/**
 * State of the friend details screen.
 */
sealed interface FriendDetailsItem

/**
 * No content: the loader is hidden and the tabs keep what they show.
 */
object EmptyItem : FriendDetailsItem

/**
 * The friend's name and which of the Path, Chat and Profile tabs are shown.
 */
data class FriendDetailsContent(
    val title: String,
    val showPath: Boolean,
    val showChats: Boolean,
    val showProfile: Boolean,
    val userId: String
) : FriendDetailsItem
