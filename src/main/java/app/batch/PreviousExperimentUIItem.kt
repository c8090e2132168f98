/*
 * Holds one past experiment's row: its title, duration text, percent, ids and premium flag.
 */
package app.batch

data class  PreviousExperimentUIItem(val title: String, val duration: CharSequence, val percent: Int, val challengeId: String, val documentId: String, val isDisabledPremium: Boolean)
