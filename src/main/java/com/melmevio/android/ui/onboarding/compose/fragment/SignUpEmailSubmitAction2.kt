package com.melmevio.android.ui.onboarding.compose.fragment

import app.onboarding.base.SignUpEmailSubmitCoroutine

class SignUpEmailSubmitAction2(
    private val fragment: SignUpEmailFragment,
) : Function0<Unit> {
    /**
     * Starts the submit task on the sign-up email view model, not on the onboarding one.
     */
    override fun invoke() {
        fragment.signUpEmailViewModel.launch(
            SignUpEmailSubmitCoroutine(
                fragment.signUpEmailViewModel,
            ),
        )
        return
    }

}
