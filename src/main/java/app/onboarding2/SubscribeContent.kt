/*
 * Renders the subscription step of onboarding: two headings, a see-details button and then the
 * plan area. The plans state picks what follows the button. NoneObject shows the header,
 * LoadedState shows a monthly and a yearly plan button, and any other state adds nothing. Each
 * click goes to an action object built from the view models.
 */
package app.onboarding2

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer as Gap
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.Button
import app.ui.PlanButton
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import app.ui.theme.AppColors

/**
 * activityProvider is only passed on, uncalled, to the plan button actions; this function never
 * reads an activity itself.
 */
@Composable
fun subscribeContent(
    plansState: SubscriptionState,
    viewModel: OnboardingViewModel,
    subscribeViewModel: SubscribeViewModel,
    busyState: MutableState<Boolean>,
    activityProvider: () -> Activity,
) {
    // Centered column layout
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFCF5EC))
            .padding(horizontal = 32.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = "Select subscription", color = AppColors.primaryText, style = MaterialTheme.typography.h5)
        Text(
            text = "No charge until the free trial ends.",
            color = AppColors.primaryText,
            style = MaterialTheme.typography.body1,
        )
        // Resolved from string resources and uppercased, unlike the two hardcoded headings above.
        val seeDetailsString = stringResource(
            R.string.freeTrialonboarding_common_btnSeeDetails,
        ).uppercase()
        // busyState only reaches the click action.
        Button(
            text = seeDetailsString,
            onClick = SubscribeButtonAction(viewModel, subscribeViewModel, busyState),
            modifier = Modifier.padding(bottom = 16.dp),
        )
        when (plansState) {
            NoneObject -> SubscribeHeader()

            is LoadedState -> {
                // Both plans are looked up before any button is emitted. If no option has a
                // one-month or one-year period, first throws NoSuchElementException. The header
                // then replaces the plan buttons, never leaving a lone monthly button.
                runCatching {
                    // Take the first monthly and first yearly plan
                    val monthlyPlan = plansState.subscriptionOptions
                        .first { it.period.months == 1 }
                    val yearlyPlan = plansState.subscriptionOptions
                        .first { it.period.years == 1 }
                    // The monthly button uses SubscribeAction and the yearly one uses
                    // SubscribePurchaseAction; each receives its own plan and the activity
                    // provider.
                    PlanButton(
                        onClick = SubscribeAction(subscribeViewModel, monthlyPlan, activityProvider),
                        modifier = Modifier.heightIn(56.dp).fillMaxWidth(),
                    ) {
                        MonthlyPlanLabel(monthlyPlan)
                    }
                    Gap(Modifier.height(16.dp))
                    PlanButton(
                        onClick = SubscribePurchaseAction(subscribeViewModel, yearlyPlan, activityProvider),
                        modifier = Modifier.heightIn(56.dp).fillMaxWidth(),
                    ) {
                        SubscribeButtonContent(yearlyPlan, monthlyPlan, subscribeViewModel)
                    }
                }.onFailure { e ->
                    subscribeViewModel.handleError(e, false)
                    // The failure is first passed to handleError with false.
                    SubscribeHeader()
                }
            }

            else -> {}
        }
    }
}
