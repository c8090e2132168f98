package app.onboarding2

import android.app.Activity
import app.subscription.SubscriptionOption
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

class SubscribePurchaseAction(
    private val viewModel: SubscribeViewModel,
    private val plan: SubscriptionOption,
    private val activityProvider: () -> Activity,
) : () -> Unit {
    /**
     * The activity is fetched when the button is pressed, not when the action is built.
     */
    override fun invoke() {
        viewModel.onSubscribePressed(plan.skuDetails, activityProvider())
    }
}
