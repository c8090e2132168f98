package app.signup

/**
 * Represents the possible signup results states for the SignUp screen.
 */
sealed class SignUpResultState
