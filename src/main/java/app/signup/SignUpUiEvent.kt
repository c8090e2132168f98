package app.signup

/**
 * Events emitted by the signup screen.
 */
sealed class SignUpUiEvent {
    /**
     * Events carry no payload, so each is a single shared object.
     */
    object ShowNameError : SignUpUiEvent()

    object ShowPasswordError : SignUpUiEvent()
}
