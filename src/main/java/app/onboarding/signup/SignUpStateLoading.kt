package app.onboarding.signup

/**
 * State set while a Google sign-in result is being turned into a new user.
 */
object SignUpStateLoading : ChallengeInteractor
