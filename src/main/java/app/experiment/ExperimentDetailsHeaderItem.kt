/*
 * Carries what the header row binds: the goal, name, start line, meal counts, read-only flag and
 * optional avatar URL.
 */
package app.experiment

import android.text.SpannableString

data class ExperimentDetailsHeaderItem(
    val goal: String,
    val experimentName: String,
    val startedTitle: SpannableString,
    val onPathMeals: String,
    val allMeals: Int,
    val readOnly: Boolean,
    val avatarUrl: String?
) : ExperimentDetailsItem()
