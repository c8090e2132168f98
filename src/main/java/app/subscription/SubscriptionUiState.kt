/*
 * Two states only: the shared Loading object first, then PlansState holding the plans list.
 */
package app.subscription

/**
 * What the subscription listing shows: the plans loading, or the plans to choose from.
 */
sealed class SubscriptionUiState

object Loading : SubscriptionUiState()

class PlansState(val plans: List<SubscriptionOption>) : SubscriptionUiState()
