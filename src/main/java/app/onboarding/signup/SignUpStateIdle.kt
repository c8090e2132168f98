package app.onboarding.signup

/**
 * State set once a Google sign-in attempt finishes, whether it succeeded or failed.
 */
object SignUpStateIdle : ChallengeInteractor
