/*
 * Holds values and no logic: Compose states the form reads and writes, and a StateFlow the
 * fragment collects. Its BaseViewModel state is Unit, so none of the screen's state passes through
 * the base.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import base.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The e-mail sign-up form of the onboarding: its fields, its error and the request to create the
 * account once the fields pass.
 */
class SignUpEmailViewModel : BaseViewModel<Unit>(Unit) {
    /**
     * All three fields start empty; callers fill them.
     */
    val email = mutableStateOf("")
    val password = mutableStateOf("")
    val confirmPassword = mutableStateOf("")

    /**
     * The field error to show, cleared once it has been shown.
     */
    val error = mutableStateOf<UiEvent?>(null)

    /**
     * Set when the fields pass, so the screen starts the sign-up once.
     */
    val signUpRequested = mutableStateOf(false)

    val isLoading = mutableStateOf(false)

    /**
     * What to do once the account is created, run by the fragment while it is started.
     */
    val pendingAction = MutableStateFlow<(() -> Unit)?>(null)
}
