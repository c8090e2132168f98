/*
 * Renaming a constant stops the stored names from resolving through valueOf.
 */
package com.melmevio.shared.data.profile

import androidx.annotation.Keep

/**
 * Read back with valueOf from a stored chart name in upper case.
 */
@Keep
enum class ChartMetric {
    DETAILED_PATH,
    MEALS_TOTAL,
    MEAL_FREQUENCY,
    FASTING
}
