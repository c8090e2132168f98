/*
 * Inserts the plan's formattedPrice into a localized string and shows it in the error color with
 * the app's title style.
 */
package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.subscription.SubscriptionOption
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTypography
import com.melmevio.android.R

/**
 * The monthly plan's price on its paywall button.
 */
@Composable
internal fun MonthlyPlanLabel(monthlyPlan: SubscriptionOption) {
    Text(
        text = stringResource(R.string.monthly_price_subscription_dialog, monthlyPlan.formattedPrice),
        color = AppColors.error,
        style = LocalAppTypography.current.title,
    )
}
