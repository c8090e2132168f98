/*
 * @Keep holds these three constant names through code shrinking and renaming.
 */
package com.melmevio.shared.data.profile

import androidx.annotation.Keep

@Keep
enum class ChartQueryMode {
    LASTWEEK,
    DETAILED,
    QASTAT
}
