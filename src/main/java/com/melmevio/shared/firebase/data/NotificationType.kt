package com.melmevio.shared.firebase.data

// What a notification is about: a friend connection (their entries) or a comment.
enum class NotificationType { Connection, Comment }
