/*
 * Builds scrollable subscription details text. When the loaded state has both a yearly and a
 * monthly option, the text gives the monthly price, the yearly price and the yearly price spread
 * over twelve months. Otherwise it shows a fallback string.
 */
package app.onboarding2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

class SubscriptionDetailsText(
    private val subscriptionState: SubscriptionState,
    private val subscribeViewModel: SubscribeViewModel
) {
  @Composable
  operator fun invoke() {
    // Priced details need both a yearly and a monthly option; otherwise the fallback text is shown.
    val details: String = if (subscriptionState is LoadedState &&
        subscriptionState.subscriptionOptions.any { it.period.years == 1 } &&
        subscriptionState.subscriptionOptions.any { it.period.months == 1 }) {
      // first cannot throw here, because the condition has already checked that a match exists. If
      // several options match, list order decides which one is used.
      val monthlyPrice = subscriptionState.subscriptionOptions.first { it.period.months == 1 }
      val monthlyPriceString: String = stringResource(R.string.monthly_price_subscription_dialog, monthlyPrice.formattedPrice)
      val yearlyPrice = subscriptionState.subscriptionOptions.first { it.period.years == 1 }
      val yearlyFormatted: String = stringResource(R.string.yearly_price_subscription_dialog, yearlyPrice.formattedPrice)
      // Divides the yearly amount by twelve and formats it in the yearly option's currency; for
      // example, a yearly amount of 120 becomes 10 per month.
      val yearlyMonthlyPrice: String = subscribeViewModel.stringProvider.formatPrice(
          yearlyPrice.priceAmount / 12, yearlyPrice.skuDetails.priceCurrencyCode)
      val yearlyPerMonth: String = stringResource(R.string.monthly_price_subscription_dialog, yearlyMonthlyPrice)
      stringResource(R.string.subscription_details_priced, monthlyPriceString, yearlyFormatted, yearlyPerMonth)
    } else {
      stringResource(R.string.subscription_details_fallback)
    }
    // verticalScroll keeps long text reachable when the text is taller than the space given to it.
    Text(details, modifier = Modifier.verticalScroll(rememberScrollState()))
  }
}
