/*
 * Navigation holder for the loading case, exposing its navIcon as navButtonIcon.
 */
package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon

data class LoadingNav(
    val navIcon: NavButtonIcon
) : NavButtonHolder() {
    override val navButtonIcon: NavButtonIcon get() {
        return navIcon
    }

    /**
     * Overrides the data-class toString so the printed name reads Loading rather than LoadingNav.
     */
    override fun toString(): String {
        return "Loading(navIcon=$navIcon)"
    }
}
