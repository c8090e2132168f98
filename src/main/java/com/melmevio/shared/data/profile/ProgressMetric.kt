/*
 * Lists four progress measures, from on-path percent to fasting.
 */
package com.melmevio.shared.data.profile

enum class ProgressMetric {
    ON_PATH_PERCENT,
    MEALS_TOTAL,
    MEAL_FREQUENCY,
    FASTING
}
