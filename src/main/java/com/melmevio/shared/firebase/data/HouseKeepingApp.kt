package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * Housekeeping steps this app has done, each a bit of the housekeeping_app mask. No step is
 * declared yet, so the mask is 0.
 */
@Keep
enum class HouseKeepingApp(val bitIndex: Int)
