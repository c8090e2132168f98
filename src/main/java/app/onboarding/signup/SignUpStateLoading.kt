/*
 * A stateless singleton SignUpState set before the Google sign-in request starts.
 */
package app.onboarding.signup

import onboarding.SignUpState

object SignUpStateLoading : SignUpState
