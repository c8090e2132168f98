/*
 * Draws one row of the comment-thread list: a like toggle that appears only for other users'
 * entries, followed by a back button. The holder is cast to the loaded state to read the meal
 * data, so this item must only be built while that state is active or the cast throws. Toggling
 * goes through ToggleStateLambda, which gets the local liked state and the onCheckedChange
 * callback.
 */
package app.mealdetail.compose

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevio.shared.firebase.data.Reaction
import com.melmevio.shared.firebase.data.ReactionValue
import kotlin.jvm.internal.Lambda

class MealCommentThreadItem(
    @JvmField val navButtonHolder: NavButtonHolder,
    @JvmField val onCheckedChange: (Boolean) -> Unit,
    @JvmField val flags: Int,
    @JvmField val onBackClick: () -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 11.dp)
        Row(modifier) {
            val mealEntry = (this@MealCommentThreadItem.navButtonHolder as MealDetailLoadedState).mealData
            // The like toggle is only shown for entries of other users
            if (!mealEntry.isOwnEntry) {
                val userReaction: Reaction? = mealEntry.userReaction
                // The liked state is rebuilt only when userReaction changes. Otherwise the stored
                // state is reused.
                val likedState = remember(userReaction) {
                    // For example, a stored LIKE reaction starts the toggle checked, while a null
                    // reaction or any other value starts it unchecked.
                    mutableStateOf(
                        userReaction?.value == ReactionValue.LIKE,
                    )
                }
                val aBoolean: Boolean = likedState.value
                // The transition is driven by the liked flag and handed, together with that flag,
                // to ToggleIconContent.
                val transition = updateTransition(aBoolean, "")
                // Remembering the handler under both keys keeps one instance across recompositions
                // and makes a new one when the state or the callback changes.
                val onToggle = remember(likedState, this@MealCommentThreadItem.onCheckedChange) {
                    ToggleStateLambda(likedState, this@MealCommentThreadItem.onCheckedChange)
                }
                IconToggleButton(
                    aBoolean,
                    onToggle,
                ) {
                    ToggleIconContent(transition, aBoolean)()
                }
            }

            // The back button is shown for every entry, own or not, and its content is built from
            // the same holder.
            IconButton(this@MealCommentThreadItem.onBackClick) {
                IconButtonContent(this@MealCommentThreadItem.navButtonHolder)()
            }
        }
    }
}
