/*
 * Has one constant, Deleted, and carries no stored code of its own.
 */
package com.melmevio.shared.firebase.data

enum class NotificationAction { Deleted }
