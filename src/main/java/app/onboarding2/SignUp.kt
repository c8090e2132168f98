/*
 * Renders the sign-up screen of the free-trial onboarding: a gradient header with a sticker, a
 * back bar, trial title texts, email and Google sign-up buttons and a sign-in link, each action
 * handed to a caller-supplied callback. The only local state is a remembered flag that the See
 * Details link sets and the dialog's buttons clear. While that flag is true, a dialog shows
 * subscription prices built from the passed options. Header placement uses TopConstraintBlock and
 * AnchorConstraintBlock inside a ConstraintLayout, and system bar colors are set through a
 * launched effect keyed on the controller.
 */
package app.onboarding2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.formatting.MessageFormatter
import app.subscription.SubscriptionOption
import app.ui.components.AppButtonDefaults
import app.ui.components.BodyLargeLinedMarketingUppercase
import app.ui.gradient.headerGradient
import app.ui.theme.AppColors
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melmevio.android.R

@Composable
fun SignUp(
  navigateBackCallback: () -> Unit,
  navigateToSignInCallback: () -> Unit,
  emailSignUpCallback: () -> Unit,
  googleSingUpCallback: () -> Unit,
  seeDetailsCallback: () -> Unit,
  systemUiController: SystemUiController,
  subscriptionOptions: State<List<SubscriptionOption>?>,
  subscriptionFormatter: MessageFormatter,
  freeTrialDays: State<Int?>,
) {
  // Keyed on the controller, so the colors are applied again only when a different controller
  // instance is passed, not on every recomposition. The transparent status bar with light icons
  // lets the header gradient show behind it, and dark icons stay visible on the white navigation
  // bar.
  LaunchedEffect(systemUiController) {
    systemUiController.setNavigationBarColor(Color.White, darkIcons = true)
    systemUiController.setStatusBarColor(Color.Transparent, darkIcons = false)
  }

  // Drives the details dialog at the end of this function. Because it uses remember rather than a
  // saveable state, the flag survives recomposition but resets when the composable leaves
  // composition.
  val seeDetailsClicked = remember { mutableStateOf(false) }

  Column(
    Modifier
      .fillMaxSize()
      .background(AppColors.background),
  ) {

    // Box draws its children in order, so the TopAppBar is drawn on top of the header and sticker
    // rather than below them.
    Box {
      ConstraintLayout {
        val (header, sticker) = createRefs()
        Spacer(
          modifier = Modifier
            .height(128.dp)
            .fillMaxWidth()
            .background(headerGradient())
            .constrainAs(header, TopConstraintBlock),
        )

        // The sticker's top and bottom are both linked to the header's bottom edge, so it is
        // centered on that edge and overlaps the header by half its 96dp height, which is 48dp.
        // remember(header) keeps one block instance until the header reference changes.
        Image(
          painter = painterResource(id = R.drawable.ic_melmevio_sticker),
          contentDescription = null,
          modifier = Modifier
            .size(96.dp)
            .constrainAs(sticker, remember(header) { AnchorConstraintBlock(anchor = header) }),
        )
      }

      // The transparent background and zero elevation let the gradient show through, and
      // statusBarsPadding keeps the back button below the status bar.
      TopAppBar(
        modifier = Modifier
          .fillMaxWidth()
          .statusBarsPadding(),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
      ) {
        IconButton(onClick = navigateBackCallback) {
          Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
          )
        }
      }
    }

    Spacer(modifier = Modifier.height(32.dp))

    // weight(1f) gives this column all the height left after the header and the 32dp spacer. The
    // insets and padding come before verticalScroll, so they stay fixed while the content scrolls
    // inside them.
    Column(
      Modifier
        .weight(1f)
        .fillMaxWidth()
        .navigationBarsPadding()
        .padding(horizontal = 16.dp)
        .verticalScroll(rememberScrollState()),
      Arrangement.Center,
      Alignment.CenterHorizontally,
    ) {
      // Both texts pass freeTrialDays into their string resources with !!, so the state must
      // already hold a value whenever this screen composes.
      Text(
        text = stringResource(
          id = R.string.freeTrialonboarding_signUpPage_title,
          freeTrialDays.value!!
        ),
        color = AppColors.onBackground,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineMedium,
      )
      Spacer(modifier = Modifier.height(8.dp))
      Text(
        text = stringResource(
          id = R.string.freeTrialonboarding_signUpPage_subtitle,
          freeTrialDays.value!!
        ),
        color = AppColors.onBackground,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
      )
      Spacer(modifier = Modifier.height(8.dp))
      // A click first reports to the caller and then raises the flag that opens the details
      // dialog.
      BodyLargeLinedMarketingUppercase(
        text = stringResource(R.string.freeTrialonboarding_common_btnSeeDetails).uppercase(),
        onClick = {
          seeDetailsCallback()
          seeDetailsClicked.value = true
        },
        uppercase = false,
      )

      Spacer(modifier = Modifier.height(40.dp))

      Column(Modifier.fillMaxWidth()) {
        Button(
          onClick = emailSignUpCallback,
          modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp),
          elevation = AppButtonDefaults.elevation(),
          colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.primary,
            contentColor = AppColors.background,
          ),
          shape = AppButtonDefaults.shape(),
        ) {
          Text(text = stringResource(R.string.freeTrialonboarding_common_btnSignUpEmail))
        }
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedButton(
          onClick = googleSingUpCallback,
          modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp),
          elevation = AppButtonDefaults.elevation(pressedElevation = 0.dp),
          colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Unspecified),
          shape = AppButtonDefaults.shape(),
          border = BorderStroke(2.dp, AppColors.onBackground),
        ) {
          // Tint Unspecified keeps the logo's own colors instead of recoloring it with the
          // button's content color.
          Icon(
            modifier = Modifier
              .padding(end = 18.dp)
              .size(28.dp),
            painter = painterResource(id = R.drawable.googleg_standard_color_18),
            contentDescription = null,
            tint = Color.Unspecified,
          )
          Text(text = stringResource(R.string.freeTrialonboarding_common_btnSignUpGoogle))
        }
      }

      Spacer(modifier = Modifier.weight(1f))

      BodyLargeLinedMarketingUppercase(
        text = stringResource(R.string.freeTrialonboarding_common_btnLoginTitle),
        onClick = navigateToSignInCallback,
        modifier = Modifier.padding(bottom = 16.dp),
      )
    }
  }

  // The dialog is composed outside the Column and only while the flag is true. Tapping outside the
  // dialog and pressing OK both clear the flag, which removes the dialog.
  if (seeDetailsClicked.value) {
    AlertDialog(
      onDismissRequest = { seeDetailsClicked.value = false },
      confirmButton = {
        Button(onClick = { seeDetailsClicked.value = false }) {
          Text(text = stringResource(android.R.string.ok))
        }
      },
      title = {
        Text(text = stringResource(R.string.subscription_details_title))
      },
      text = {
        val subscribeMessage = when (subscriptionOptions.value?.any { it.period.years == 1 } == true) {
          // A yearly option exists, but the priced message also needs a monthly option. Without
          // one, the fallback text is shown.
          true -> {
            when (subscriptionOptions.value?.any { it.period.months == 1 } == true) {
              true -> {
                // first returns the first matching option, so if several options share a one-month
                // period, the earliest in the list is used.
                val pricePerMonth =
                  subscriptionOptions.value!!.first { it.period.months == 1 }.formattedPrice
                val pricePerYear = subscriptionOptions.value!!.first { it.period.years == 1 }
                // Fills the priced template with three parts: the monthly price, the yearly price,
                // and the yearly amount divided by 12, formatted in the yearly option's currency.
                // For example, a yearly amount of 120 is passed to the formatter as 10.
                stringResource(
                  R.string.subscription_details_priced,
                  stringResource(R.string.monthly_price_subscription_dialog, pricePerMonth),
                  stringResource(R.string.yearly_price_subscription_dialog, pricePerYear.formattedPrice),
                  stringResource(
                    R.string.monthly_price_subscription_dialog,
                    subscriptionFormatter.formatPrice(
                      pricePerYear.priceAmount / 12,
                      pricePerYear.sku.priceCurrencyCode,
                    )
                  )
                )
              }

              false -> stringResource(R.string.subscription_details_fallback)
            }
          }

          // Also reached when the options are null, because the null-safe any yields null, and
          // null does not equal true.
          false -> stringResource(R.string.subscription_details_fallback)
        }
        Text(
          text = subscribeMessage,
          modifier = Modifier.verticalScroll(rememberScrollState()),
        )
      },
    )
  }
}
