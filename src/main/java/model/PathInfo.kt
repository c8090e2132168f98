package model

import app.model.FoodEntry

/**
 * A photo of a meal as the path icons read it (its status is in app.mealdetail.compose).
 */
typealias PathInfo = FoodEntry
