package app.domain

import android.net.Uri

/**
 * Any exception is passed to os.a_2.a.d and swallowed, so callers get Unit.
 */
fun deleteUriCoroutine(
    uri: Uri,
): Any?  =
    try {
        h2.m_2.z(uri).delete()
    } catch (e: Exception) {
        os.a_2.a.d(e)
        Unit
    }
