/*
 * Holds at most one pending UI action, which SignUpFragment runs and then clears.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SignUpViewModel(): ViewModel() {
    val pendingAction = MutableStateFlow<(() -> Unit)?>(null)
}
