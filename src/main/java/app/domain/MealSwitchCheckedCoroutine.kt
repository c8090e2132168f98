/*
 * Stores a switch's checked state as the email opt-in setting for an id.
 */
package app.domain

fun mealSwitchCheckedCoroutine(interactor: UserInteractor, id: String, isChecked: Boolean) {
    interactor.userDataSource.setEmailOptIn(id, isChecked)
}
