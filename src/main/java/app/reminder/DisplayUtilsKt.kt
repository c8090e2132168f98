/*
 * Converts dp to whole pixels using the system display density, dropping any fraction.
 */
@file:JvmName("DisplayUtilsKt")

package app.reminder

import android.content.res.Resources
import android.util.DisplayMetrics

val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

fun Int.dpToPx(): Int = (this * displayMetrics.density).toInt()
