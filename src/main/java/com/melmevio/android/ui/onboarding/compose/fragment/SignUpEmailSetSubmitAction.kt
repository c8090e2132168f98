/*
 * Stores the e-mail form's next step without running it. True puts a SignUpEmailSubmitAction,
 * which shows a dialog, into pendingAction, and false puts a SignUpEmailNavigateToSignUp there;
 * nothing here invokes it.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

class SignUpEmailSetSubmitAction(
    private val fragment: SignUpEmailFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.signUpEmailViewModel.pendingAction.value =
            if (value) {
                SignUpEmailSubmitAction(
                    fragment = fragment,
                )
            } else {
                SignUpEmailNavigateToSignUp(
                    fragment = fragment,
                )
            }
        return
    }

}
