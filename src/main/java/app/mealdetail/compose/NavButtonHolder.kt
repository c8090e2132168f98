package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon

/** Base class for screen states that provide a navigation button icon. */
abstract class NavButtonHolder {
    /**
     * Each screen state supplies its own icon. Callers narrow to MealDetailLoadedState to read
     * editability.
     */
    abstract val navButtonIcon: NavButtonIcon
}
