/*
 * Renders the onboarding step where the user types a display name. The text field reads and writes
 * viewModel.displayName directly. The keyboard Done key and the trailing arrow button each hide
 * the keyboard, call saveName, then call navigateNextCallback, in that order. The sign-in button
 * calls onSignInClicked before navigateToSignInCallback. Whether viewModel.session.userId is null
 * decides two things at once: whether the back arrow is drawn and whether BackHandler is disabled.
 */
package app.onboarding2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource as localizedStringResource
import app.ui.components.AppButton
import player.ExoPlayerView
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.statusBarsPadding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Onboarding screen where the user enters their name.
 *
 * Shows the onboarding video with a sticker, a name [TextField] and a sign-in button.
 * The top bar with the back button is only shown while no user id is set; otherwise
 * the system back press is swallowed.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EnterYourName(
    viewModel: OnboardingViewModel,
    navigateBackCallback: () -> Unit,
    navigateToSignInCallback: () -> Unit,
    navigateNextCallback: () -> Unit,
    systemUiController: com.google.accompanist.systemuicontroller.SystemUiController,
) {
    // The controller can be null, so each use goes through a safe call and hiding the keyboard is
    // then skipped.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Back navigation is blocked once a user id exists
    BackHandler(enabled = viewModel.session.userId != null) {}

    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    LaunchedEffect(Unit) {
        systemUiController.setSystemBarsColor(color = Color.White)
        // Runs after the call that colours both bars, so the status bar ends up transparent while
        // the navigation bar stays white.
        systemUiController.setStatusBarColor(color = Color.Transparent)
    }

    // Content is lifted by a third of the keyboard height
    val imeOffset = rememberInsetsPaddingValues(LocalWindowInsets.current.ime).calculateBottomPadding() / 3

    // The top bar is drawn after the column, so it sits on top of the video instead of pushing it
    // down.
    Box(modifier = Modifier.fillMaxSize()) {
        // The offset moves only drawing, not layout, and it comes before the background, so the
        // background moves too. With a 300dp keyboard inset the column shifts up by 100dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = -imeOffset)
                .navigationBarsPadding()
                .background(AppColors.background),
        ) {
            // Wrapping the player lets the sticker be aligned against the video's bottom edge.
            Box {
                ExoPlayerView(
                    Modifier.aspectRatio(16f / 9f),
                    MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.onboarding_tips)),
                )
                // The 96dp sticker is offset 48dp down, so half of it hangs below the video.
                // Because offset does not take up layout space, that half overlaps the area under
                // the video.
                Image(
                    painterResource(R.drawable.ic_melmevio_sticker),
                    contentDescription = null,
                    modifier = Modifier
                        .size(96.dp)
                        .align(Alignment.BottomCenter)
                        .offset(y = 48.dp),
                )
            }

            // Overrides only bodyLarge for the content inside. copy keeps every other style from
            // the enclosing theme.
            MaterialTheme(
                typography = MaterialTheme.typography.copy(
                    bodyLarge = TextStyle(
                        color = AppColors.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                ),
            ) {
                // weight gives this box all height left over after the video and the button, so
                // the field is centred in that gap.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The field holds no state of its own. Each keystroke is written to
                    // viewModel.displayName, and the field shows whatever that state holds. The
                    // arrow button and onDone repeat the same three steps, so change them
                    // together.
                    TextField(
                        value = viewModel.displayName.value,
                        onValueChange = { viewModel.displayName.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        textStyle = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppTypography.fontFamily,
                        ),
                        label = { Text(text = "Name") },
                        trailingIcon = {
                            IconButton(onClick = {
                                keyboardController?.hide()
                                viewModel.saveName()
                                navigateNextCallback()
                            }) {
                                Icon(Icons.Default.ArrowForward, contentDescription = null)
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            autoCorrect = true,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                            viewModel.saveName()
                            navigateNextCallback()
                        }),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = AppColors.onSurface,
                            backgroundColor = Color.Transparent,
                            cursorColor = AppColors.onSurface,
                            focusedIndicatorColor = AppColors.outline,
                            unfocusedIndicatorColor = AppColors.outline,
                        ),
                    )
                }
            }

            // The view model is told about the click before navigation starts.
            AppButton(
                localizedStringResource(R.string.freeTrialonboarding_common_btnLoginTitle),
                {
                    viewModel.onSignInClicked()
                    navigateToSignInCallback()
                },
                Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .align(Alignment.CenterHorizontally),
            )
        }

        // When userId is null, the arrow is shown and BackHandler is disabled. When it is set, the
        // arrow is hidden and back presses go to the empty BackHandler lambda. So exactly one of
        // the two is active.
        if (viewModel.session.userId == null) {
            // The transparent background and zero elevation let the video show through behind the
            // arrow.
            TopAppBar(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .statusBarsPadding(),
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
            ) {
                // The arrow calls the back callback directly and touches no view model state.
                IconButton(onClick = navigateBackCallback) {
                    // Uses the same painter, tint and null description as NavIconContent.
                    Icon(
                        painterResource(R.drawable.ic_nav_back),
                        contentDescription = null,
                        tint = colorResource(R.color.text_dark_2),
                    )
                }
            }
        }
    }
}
