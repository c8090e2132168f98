/*
 * Form-change states; the only one declared here is NoChange.
 */
package app.mealdetail

sealed interface MealDetailFormState {
    object NoChange : MealDetailFormState
}
