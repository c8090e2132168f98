/*
 * Two singleton states, one for each position of the check box.
 */
package challengedetails

/**
 * Whether the terms check box of the simple challenge details is ticked.
 */
sealed interface SwitchState

object SwitchOn : SwitchState

object SwitchOff : SwitchState
