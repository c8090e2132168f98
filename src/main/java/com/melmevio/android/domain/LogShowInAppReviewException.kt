/*
 * Exception with the fixed message logShowInAppReview; @Keep stops shrinking from renaming it.
 */
package com.melmevio.android.domain

import androidx.annotation.Keep

@Keep
class LogShowInAppReviewException : Exception("logShowInAppReview")
