/*
 * Shows the person an invite code belongs to, with avatar, name and a subtitle that depends on
 * whether the friend was found, and lets the user confirm adding them. The friend arrives as
 * Compose State, so reading it makes the screen recompose when it changes; the confirm button
 * appears only while it is non-null. Confirming sends the code through the view model as a friend
 * or partner invite, chosen by isFriendCode, with navigateNextCallback as the success callback. A
 * failure raises a local dialog, and the view model's loading and errorMessage state drive a
 * blocking progress dialog and a snackbar.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.google.accompanist.insets.systemBarsPadding
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.insets.ui.TopAppBar
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.shared.firebase.data.FriendAccessCode
import app.onboarding2.OnboardingComposables2.emptyContent
import app.onboarding2.OnboardingComposables2.incorrectInviteMessageContent
import app.onboarding2.OnboardingComposables2.incorrectInviteTitleContent
import app.onboarding2.OnboardingComposables2.letsGoButtonContent
import app.onboarding2.OnboardingComposables2.okButtonContent
import app.onboarding2.OnboardingComposables2.previewContent
import app.ui.components.AppButtonDefaults
import app.ui.theme.AppColors

@Composable
fun ShowFriendForInviteCode(
    name: String,
    friend: State<FriendAccessCode?>,
    navigateBackCallback: () -> Unit,
    navigateNextCallback: () -> Unit,
    systemUiController: SystemUiController,
    isFriendCode: Boolean = false,
    viewModel: OnboardingViewModel
){
    // Set to true by the failure callback of either invite call. Dismissing the dialog from
    // outside only hides it, while its OK button also navigates back.
    var coachDialogShown by remember { mutableStateOf(false) }

    // Shared by the Scaffold and the snackbar effect below, so the effect shows messages in this
    // screen's snackbar host.
    val scaffoldState = rememberScaffoldState()

    // Keyed on Unit, so this runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = true
        )
    }

    // The background comes before systemBarsPadding, so the color fills the area behind the
    // transparent system bars while the content is inset from them.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.error)
        .systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = emptyContent,
                navigationIcon = { ActionButtonContent(onClick = navigateBackCallback)() },
                backgroundColor = Color.Transparent,
            )
        }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
        ) {

            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // With no friend, the data falls back to the placeholder drawable, so the image
                // still renders the same circle-cropped avatar shape.
                Image(
                    painter = rememberImagePainter(
                        data = friend.value?.avatarUrl ?: R.drawable.ic_profile_avatar_placeholder,
                        // re-run the request on every execution
                        onExecute = { _, _ -> true },
                        builder = {
                            crossfade(true)
                            placeholder(R.drawable.ic_profile_avatar_placeholder)
                            error(R.drawable.ic_profile_avatar_placeholder)
                            transformations(CircleCropTransformation())
                        }
                    ),
                    modifier = Modifier.size(160.dp),
                    contentDescription = null,
                )

                Spacer(modifier = Modifier.size(24.dp))

                // When the friend is null, the title is formatted with an empty string in place of
                // the name.
                Text(
                    text = stringResource(R.string.onboarding_show_friend_title, friend.value?.name.orEmpty()),
                    color = AppColors.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )

                Spacer(modifier = Modifier.size(8.dp))

                // The subtitle is the only text that changes to tell the user that no friend was
                // found for the code.
                Text(
                    text = if (friend.value == null) {
                               stringResource(R.string.onboarding_show_friend_subtitle_missing)
                           } else {
                               stringResource(R.string.onboarding_show_friend_subtitle)
                           },
                    color = AppColors.secondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }

            // `it` is the non-null friend whose code is sent.
            friend.value?.let {
                // The button is aligned to the bottom of the Box and drawn over it, so it does not
                // push the centered column up. The default isFriendCode of false takes the partner
                // path. In both paths the dialog shows fixed title and message contents, and the
                // errorMessage passed to onFailure is not used.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 44.dp)
                        .padding(vertical = 48.dp)
                        .align(Alignment.BottomCenter),
                    elevation = AppButtonDefaults.elevation(),
                    shape = AppButtonDefaults.shape(),
                    colors = AppButtonDefaults.colors(),
                    contentPadding = AppButtonDefaults.ContentPadding,
                    content = letsGoButtonContent,
                    onClick = {
                        if (isFriendCode) {
                            // This path passes onSuccess too, so navigateNextCallback is
                            // called from here.
                            viewModel.addFriendByInviteCode(
                                it.code,
                                onSuccess = navigateNextCallback,
                                onFailure = { errorMessage: String ->
                                    coachDialogShown = true
                                }
                            )
                        }
                        else {
                            // The partner path also moves on to the next step after success.
                            viewModel.addPartnerByInviteCode(
                                it.code,
                                onFailure = { errorMessage: String ->
                                    coachDialogShown = true
                                },
                                onSuccess = navigateNextCallback
                            )
                        }
                    }
                )
            }
        }
    }
    // The dialog is placed outside the Scaffold, so it draws above the whole screen. Its OK button
    // first resets the flag and then navigates back, so the dialog is not still shown if this
    // screen is composed again.
    if (coachDialogShown) {
        AlertDialog(
            onDismissRequest = { coachDialogShown = false },
            confirmButton = {
                Button(
                    content = okButtonContent,
                    onClick = {
                        coachDialogShown = false
                        navigateBackCallback()
                    })
            },
            title = incorrectInviteTitleContent,
            text = incorrectInviteMessageContent
        )
    }

    // Back presses and outside taps cannot dismiss this dialog, and its onDismissRequest does
    // nothing. It goes away only when viewModel.loading turns false.
    if (viewModel.loading.value) {
        Dialog(
            onDismissRequest = {  },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            previewContent()
        }
    }

    // This block is only composed while a non-blank message exists. If the message becomes blank,
    // the effect leaves composition, and a later error enters it again and launches a new effect.
    if (!viewModel.errorMessage.value.isNullOrBlank()) {
        // scaffoldState stays the same object, so the effect does not restart while the message
        // stays non-blank.
        LaunchedEffect(scaffoldState) {
            // Reads the current value inside the coroutine rather than the one seen at composition
            // time.
            viewModel.errorMessage.value?.let { message ->
                scaffoldState.snackbarHostState
                    .showSnackbar(
                        message = message,
                        duration = SnackbarDuration.Short
                    )
            }

            // This runs only after showSnackbar returns, which happens when the snackbar is
            // dismissed or its short duration ends.
            viewModel.clearError()
        }
    }
}
