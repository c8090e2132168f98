/*
 * Each stored code equals the constant's ordinal; for example, Coach is 1.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * Stored as 0 for User, 1 for Coach and 2 for Org.
 */
@Keep
enum class UserType {
    User,
    Coach,
    Org
}
