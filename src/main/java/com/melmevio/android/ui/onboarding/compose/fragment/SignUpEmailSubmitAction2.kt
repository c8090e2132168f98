/*
 * Submit action of the e-mail form: passes the form's own view model, not the onboarding one, to
 * signUpEmailSubmitCoroutine.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import app.onboarding.base.signUpEmailSubmitCoroutine

class SignUpEmailSubmitAction2(
    private val fragment: SignUpEmailFragment,
) : Function0<Unit> {
    override fun invoke() {
        signUpEmailSubmitCoroutine(
            fragment.signUpEmailViewModel,
        )
        return
    }

}
