/*
 * Names the four shapes a chart can be drawn as.
 */
package com.melmevio.shared.data.profile

enum class ChartStyle {
    BAR,
    STACKED,
    PIE,
    LINE
}
