/*
 * One meal photo row: its image URL and whether it was on path.
 */
package app.experiment

data class ExperimentDetailsMealItem(val url: String, val isOnPath: Boolean) :
    ExperimentDetailsItem()
