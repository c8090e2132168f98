/*
 * Builds the note detail screen's single outgoing direction, to the meal other-options screen, as
 * an action id plus a freshly built argument Bundle.
 */
package app.mealdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmevio.android.R

public class NoteDetailDirections private constructor() {
    public data class ActionNoteDetailFragmentToMealDetailsOtherOptionsFragment(
        public val isDateEditEnabled: Boolean,
        public val deleteTitleRes: Int,
    ) : NavDirections {
        override public val actionId: Int
            get() = R.id.action_noteDetailFragment_to_mealDetailsOtherOptionsFragment

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // deleteTitleRes is stored under the snake-case key delete_title_res rather than
                // its property name, and the receiving side must read that key.
                result.putInt("delete_title_res", this.deleteTitleRes)
                result.putBoolean("isDateEditEnabled", this.isDateEditEnabled)
                return result
            }
    }

    public companion object {
        public fun actionNoteDetailToMealDetailsOtherOptions(isDateEditEnabled: Boolean, deleteTitleRes: Int): NavDirections =
            ActionNoteDetailFragmentToMealDetailsOtherOptionsFragment(isDateEditEnabled, deleteTitleRes)
    }
}
