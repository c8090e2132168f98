package com.melmevio.shared.firebase.data

// What a notification reports: a new meal, a comment or a reaction.
enum class ReactionType { MEAL, COMMENT, REACTION }
