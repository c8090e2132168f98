/*
 * A closed set of two singleton validation errors, so an exhaustive when needs no else.
 */
package app.onboarding.signup

sealed class SignUpEmailValidationError {
    object EmptyField : SignUpEmailValidationError()
    object MismatchedField : SignUpEmailValidationError()
}
