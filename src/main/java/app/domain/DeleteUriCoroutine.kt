package app.domain

import android.net.Uri
import androidx.core.net.toFile
import logging.AppLogger

/**
 * Any exception is logged and swallowed, so callers get Unit.
 */
fun MealDetailInteractor.deleteUriCoroutine(
    uri: Uri,
): Any?  =
    try {
        uri.toFile().delete()
    } catch (e: Exception) {
        AppLogger.error(e)
        Unit
    }
