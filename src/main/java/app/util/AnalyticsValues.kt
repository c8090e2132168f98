package app.util

import com.melmevio.shared.firebase.data.PathType

/** A flag as an event parameter. */
fun Boolean.analyticsValue(): String = toString()

/** A path type as an event parameter. */
fun PathType.analyticsName(): String = name.lowercase()
