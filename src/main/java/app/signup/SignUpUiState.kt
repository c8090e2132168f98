package app.signup

/**
 * Represents the possible form UI states for the SignUp screen.
 */
sealed class SignUpUiState
