/*
 * Returns true only for ExperimentDetailsMealItem instances, and false for every other item.
 */
package com.melmevio.android.ui.experiment

import app.experiment.ExperimentDetailsItem
import app.experiment.ExperimentDetailsMealItem

object LoadingStatePredicate : Function1<ExperimentDetailsItem, Boolean> {
  override fun invoke(p1: ExperimentDetailsItem) = p1 is ExperimentDetailsMealItem
}
