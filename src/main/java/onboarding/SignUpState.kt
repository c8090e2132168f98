package onboarding

/**
 * What the onboarding sign-up screen shows: idle, or an account being created.
 */
interface SignUpState
