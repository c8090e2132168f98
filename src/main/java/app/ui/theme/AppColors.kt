package app.ui.theme

import w1.i_2

/**
 * Each role is fixed once at load time from a single numeric literal. To retune a color, change
 * only its literal.
 */
val primary: Long = i_2.c(4285953667)
val onPrimary: Long = i_2.c(4279015926)
val inversePrimary: Long = i_2.c(4294938475)
val secondary: Long = i_2.c(4280624421)
val onSecondary: Long = i_2.c(4292796652)
val tertiary: Long = i_2.c(4293717493)
val onTertiary: Long = i_2.c(4291348696)
val background: Long = i_2.c(4294375162)
val surface: Long = i_2.c(4293948235)
val onSurface: Long = i_2.c(4294963947)
val onBackground: Long = i_2.c(4294638333)
val error: Long = i_2.c(4294901503)
val onError: Long = i_2.c(4293848814)
val outline: Long = i_2.c(4293654513)
val scrim: Long = i_2.c(4294965492)
val shadow: Long = i_2.c(4294930273)
