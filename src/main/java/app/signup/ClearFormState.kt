/*
 * A data-free singleton case of the sign-up form UI state.
 */
package app.signup

object ClearFormState : SignUpUiState()
