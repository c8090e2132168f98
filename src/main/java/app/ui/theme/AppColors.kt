/*
 * Holds the app's fixed palette: sixteen base colors built from Long literals, followed by role
 * names that each point to one of those bases. Object properties initialise from top to bottom, so
 * every alias reads a base that is already set, and an alias moved above its base would read it
 * before it is initialised. AppSurface feeds secondary, error and onSecondary into its Material
 * color scheme.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

object AppColors {
    val primary: Color = Color(4285953667)
    val onPrimary: Color = Color(4279015926)
    val inversePrimary: Color = Color(4294938475)
    val secondary: Color = Color(4280624421)
    val onSecondary: Color = Color(4292796652)
    val tertiary: Color = Color(4293717493)
    val onTertiary: Color = Color(4291348696)
    val background: Color = Color(4294375162)
    val surface: Color = Color(4293948235)
    val onSurface: Color = Color(4294963947)
    val onBackground: Color = Color(4294638333)
    val error: Color = Color(4294901503)
    val onError: Color = Color(4293848814)
    val outline: Color = Color(4293654513)
    val scrim: Color = Color(4294965492)
    val shadow: Color = Color(4294930273)

    // Screens name some roles by what they paint; each reads one of the literals above.
    val primaryText: Color = secondary
    /**
     * The ten roles from primaryText through snackbarBackground all read secondary, so changing
     * secondary recolors text, cursor and snackbar background together.
     */
    val textPrimary: Color = secondary
    val text: Color = secondary
    val textColor: Color = secondary
    val titleText: Color = secondary
    val headerText: Color = secondary
    val inputTextColor: Color = secondary
    val contentColor: Color = secondary
    val cursorColor: Color = secondary
    val snackbarBackground: Color = secondary
    val hint: Color = primary
    val accent: Color = surface
    val highlightColor: Color = surface
    val indicatorColor: Color = surface
    val badgeColor: Color = shadow
    val buttonText: Color = error
    val buttonTextColor: Color = error
    val screenBackground: Color = background
    val topBarBackground: Color = background
    val tabSelected: Color = onBackground
    /**
     * Seven border, divider, disabled and inactive roles share onTertiary; a new value there
     * changes all seven.
     */
    val divider: Color = onTertiary
    val lineColor: Color = onTertiary
    val buttonBorder: Color = onTertiary
    val avatarBorderColor: Color = onTertiary
    val tabBorder: Color = onTertiary
    val disabledButton: Color = onTertiary
    val inactiveColor: Color = onTertiary
    /**
     * Idle fields, empty comment fields and tabs take tertiary, while their active or filled
     * counterparts below take onSecondary, so these two bases alone set the idle-versus-active
     * contrast.
     */
    val inputBackgroundIdle: Color = tertiary
    val idleFieldBackground: Color = tertiary
    val commentFieldEmpty: Color = tertiary
    val tabBackground: Color = tertiary
    val inputBackgroundActive: Color = onSecondary
    val activeFieldBackground: Color = onSecondary
    val commentFieldFilled: Color = onSecondary
}
