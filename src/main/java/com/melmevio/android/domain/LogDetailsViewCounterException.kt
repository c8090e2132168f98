/*
 * Exception with the fixed message logDetailsViewCounter; @Keep stops shrinking from renaming it.
 */
package com.melmevio.android.domain

import androidx.annotation.Keep

@Keep
class LogDetailsViewCounterException : Exception("logDetailsViewCounter")
