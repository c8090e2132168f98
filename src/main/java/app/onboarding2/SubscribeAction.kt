/*
 * Wraps a subscribe press as a reusable function object that hands the chosen option's skuDetails
 * and an Activity to the view model.
 */
package app.onboarding2

import android.app.Activity
import app.subscription.SubscriptionOption
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import kotlin.jvm.internal.Lambda

/**
 * Lambda with arity 0 plus Function0 lets this pass anywhere a () -> Unit is expected.
 */
internal class SubscribeAction(
    private val viewModel: SubscribeViewModel,
    private val option: SubscriptionOption,
    private val activityProvider: () -> Activity,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // The activity is fetched at press time.
        viewModel.onSubscribePressed(option.skuDetails, activityProvider())
    }
}
