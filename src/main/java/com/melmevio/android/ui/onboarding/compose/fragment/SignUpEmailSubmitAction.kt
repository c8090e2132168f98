/*
 * Pending e-mail form action for true: asks the onboarding view model to show its dialog.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

class SignUpEmailSubmitAction(
    private val fragment: SignUpEmailFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onboardingViewModel.showDialog()
        return
    }
}
