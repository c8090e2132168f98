package app.mealdetail

/**
 * State of a new or a loaded entry: CreateMealDetail or MealDetailLoaded.
 */
typealias EntryState = MealDetailState2
