package app.ui

/** The typeface span, under the name the experiment list uses. */
typealias CustomTypefaceSpan = TypefaceSpan
