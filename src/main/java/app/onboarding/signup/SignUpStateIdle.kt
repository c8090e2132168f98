/*
 * A stateless singleton SignUpState that the Google sign-in flow sets after its request ends.
 */
package app.onboarding.signup

import onboarding.SignUpState

object SignUpStateIdle : SignUpState
