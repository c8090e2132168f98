/*
 * Click handler that starts a purchase of the plan's SKU, getting the activity from the provider
 * at click time rather than at construction.
 */
package app.onboarding2

import android.app.Activity
import app.subscription.SubscriptionPlan
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

class SubscribePurchaseAction(
    private val viewModel: SubscribeViewModel,
    private val plan: SubscriptionPlan,
    private val activityProvider: () -> Activity,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSubscribePressed(plan.sku, activityProvider())
    }
}
