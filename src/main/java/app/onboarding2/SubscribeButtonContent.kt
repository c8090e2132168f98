/*
 * Draws the subscription button's two centred text lines: the yearly billed price, and the yearly
 * cost per month together with the percentage saved against the monthly plan.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.subscription.SubscriptionPlan
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTypography
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import kotlin.math.roundToInt

@Composable
internal fun ColumnScope.SubscribeButtonContent(
    yearlyPlan: SubscriptionPlan,
    monthlyPlan: SubscriptionPlan,
    viewModel: SubscribeViewModel,
) {
    // Example: a yearly price of 60 gives 5 per month, and against a monthly price of 10 the
    // savings are (1 - 0.5) * 100 = 50 percent.
    val yearlyPerMonth = yearlyPlan.priceAmount / 12
    // The value is negative when the yearly plan costs more per month than the monthly plan.
    val savings = (1 - (yearlyPerMonth / monthlyPlan.priceAmount)) * 100
    // Halves round upward, so 49.5 is shown as 50.
    val yearlySave = savings.roundToInt()
    // The monthly figure is formatted with the yearly plan's currency code.
    val perMonth = viewModel.stringProvider.formatPrice(yearlyPerMonth, yearlyPlan.sku.priceCurrencyCode)
    val billed = stringResource(R.string.yearly_price_subscription_dialog, yearlyPlan.formattedPrice)
    val pricePerMonth = stringResource(R.string.yearly_price_subscription_save, yearlySave, perMonth)

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = billed,
            color = AppColors.error,
            style = LocalAppTypography.current.title,
        )

        Text(
            text = pricePerMonth,
            color = AppColors.error,
            style = LocalAppTypography.current.body,
        )
    }
}
