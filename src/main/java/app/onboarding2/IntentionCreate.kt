/*
 * Onboarding screen where the user types free text into the view model's code input and then moves
 * on. A gradient header with a sticker, a transparent back bar, a multiline text field and a save
 * button are stacked in one full-screen Box. Edits go through setCodeInput. The keyboard Done
 * action and the button both call navigateNextCallback, and each does so only when the input is
 * non-empty. System bar colours are set once on entry.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer as HeaderBackground
import app.ui.gradient.headerGradient
import button.PrimaryButton
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import app.ui.theme.AppColors
import comingsoon.AppFonts

/**
 * The opt-in covers the experimental software keyboard controller, which hides the keyboard before
 * navigating.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IntentionCreate(
    viewModel: OnboardingViewModel,
    navigateBackCallback: () -> Unit,
    navigateNextCallback: () -> Unit,
    systemUiController: SystemUiController,
) {
    // This can be null when no controller is available, so every hide call below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    rememberInsetsPaddingValues(insets = LocalWindowInsets.current.ime).calculateBottomPadding()
    // Keyed on Unit, so the bar colours are set once when the screen enters composition and not on
    // each recomposition as the text changes. The navigation bar gets dark icons on white, and the
    // status bar gets light icons over the gradient.
    LaunchedEffect(Unit) {
        systemUiController.setNavigationBarColor(color = Color.White, darkIcons = true)
        systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = false)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.screenBackground)
            .navigationBarsPadding(),
    ) {
        // The inner Box lets the sticker align against the bottom edge of the header strip.
        Box {
            HeaderBackground(
                modifier = Modifier
                    .height(128.dp)
                    .fillMaxWidth()
                    .background(headerGradient()),
            )
            // The 96dp sticker is aligned to the header's bottom centre and pushed down 48dp, so
            // half of it hangs below the 128dp header and its bottom sits at 176dp.
            Image(
                painter = painterResource(id = R.drawable.ic_melmevio_sticker),
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .align(Alignment.BottomCenter)
                    .offset(y = 48.dp),
            )
        }
        // Declared after the header, so it draws on top of it inside the outer Box.
        // statusBarsPadding keeps the back button below the transparent status bar.
        TopAppBar(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        ) {
            IconButton(onClick = navigateBackCallback) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
        val horizontalPadding = 16.dp
        // Read during composition, and the same input also drives the button's enabled state.
        val code = viewModel.codeInput.value
        // The 176dp top padding equals the 128dp header plus the sticker's 48dp overhang, so the
        // field starts just below the sticker.
        TextField(
            value = code,
            onValueChange = { viewModel.setCodeInput(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 176.dp, bottom = 78.dp)
                .padding(horizontal = horizontalPadding),
            textStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            ),
            label = { Text(text = stringResource(id = R.string.intention_create_hint)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                if (viewModel.codeInput.value.isNotEmpty()) {
                    // This mirrors the button's enabled rule. Done always hides the keyboard but
                    // moves on only when there is text. It reads the current value rather than the
                    // captured code.
                    navigateNextCallback()
                }
            }),
            singleLine = false,
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppColors.textColor,
                backgroundColor = Color.Transparent,
                cursorColor = AppColors.textColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        // Aligned to the bottom of the outer Box. It is disabled while the input is empty, so its
        // click needs no emptiness check of its own.
        PrimaryButton(
            text = stringResource(id = R.string.common_save_button_text).uppercase(),
            enabled = viewModel.codeInput.value.isNotEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = 32.dp)
                .align(Alignment.BottomCenter),
            onClick = {
                keyboardController?.hide()
                navigateNextCallback()
            },
        )
    }
}
