/*
 * Holds the goal data source that the loadItems extension reads from.
 */
package bl

import goals.GoalDataSource

class GoalSelectorInteractor(
  val goalDataSource: GoalDataSource
)
