/*
 * Three singleton objects, so a holder can match them by identity or in a when.
 */
package challengedetails

/**
 * State of the simple challenge details: Idle (start disabled for an onboarding user until the
 * terms are accepted), Ready, or Loading while the experiment is switched.
 */
sealed interface SimpleViewState

object ViewStateIdle : SimpleViewState

object ViewStateReady : SimpleViewState

object ViewStateLoading : SimpleViewState
