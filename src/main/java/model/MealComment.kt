package model

import app.model.Comment

/**
 * A comment as the comment rows read it (the row names are in app.mealdetail.compose).
 */
typealias MealComment = Comment
