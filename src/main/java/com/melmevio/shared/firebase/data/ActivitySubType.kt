/*
 * Inserting or moving a constant changes where sorted charts place it and every constant that
 * follows it.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * Subtypes of both activity and liquid entries; Other serves both. Declaration order is the
 * natural order that sorted charts follow.
 */
@Keep
enum class ActivitySubType {
    Cardio,
    Strength,
    Walking,
    Yoga,
    Water,
    Coffee,
    Tea,
    Caffeine,
    Soda,
    Alcohol,
    Juice,
    Other
}
