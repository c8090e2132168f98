/*
 * Renders the invite part of the connect screen in Compose. InviteScreen shows a spinner while
 * loading. Otherwise it shows a two-tab row that switches between sharing the user's own code and
 * entering someone else's. ProfileCodeCard shows the avatar, the friend or coach code grouped in
 * blocks of four, and share, copy and reset actions. EnterCodeSection collects an eight-character
 * code. All displayed values come from ConnectScreenViewState, and every user action leaves
 * through a callback parameter instead of changing state here.
 */
package connect

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding2.InviteCodeVisualTransformation
import app.reminder.dpToPx
import app.ui.theme.AppColors
import coil.compose.rememberImagePainter
import com.melmevio.android.R
import app.ui.components.AppButtonDefaults
import player.AppButton
import player.TabRow

/**
 * Entry composable: it only routes state fields and callbacks to ProfileCodeCard or
 * EnterCodeSection, so the caller must update state in response to the callbacks for the UI to
 * change.
 */
@Composable
fun InviteScreen(
    state: ConnectScreenViewState,
    onTabSelected: (Int) -> Unit,
    onFriendCodeTypeSelected: (Int) -> Unit,
    onShareLinkClicked: (String) -> Unit,
    onCodeChanged: (String) -> Unit,
    onAddConnectionClicked: () -> Unit,
    onResetCodeClicked: () -> Unit,
    onTapToCopyClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // While loading, the tab row and both sections are replaced entirely, so no callbacks can
        // fire until isLoading turns false.
        if (state.isLoading) {
            LoadingSpinner()
        } else {
            TabRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                items = listOf(stringResource(R.string.invite_others),
                    stringResource(R.string.enter_their_code)),
                selectedIndex = state.selectedTabIndex,
                onTabSelected = onTabSelected
            )
            // Index 0 matches the first tab label (invite others). Any other index, not just 1,
            // falls through to the code-entry section.
            when (state.selectedTabIndex) {
                0 -> {
                    // isCoach needs both a non-blank coach code and the code-type tab at index 0,
                    // which is the Coach tab in ProfileCodeCard's tab list. For example, coachCode
                    // "" with tab 0 gives false, so the friend code is shown.
                    ProfileCodeCard(
                        avatarUrl = state.avatarUrl,
                        friendCode = state.friendCode,
                        friendLink = state.friendLink,
                        coachCode = state.coachCode,
                        coachLink = state.coachLink,
                        isCoach = !state.coachCode.isBlank() && state.friendCodeTypeTabIndex == 0,
                        selectedTabIndex = state.friendCodeTypeTabIndex,
                        onTabSelected = onFriendCodeTypeSelected,
                        onShareLinkClicked = onShareLinkClicked,
                        onResetCodeClicked = onResetCodeClicked,
                        onTapToCopyClicked = onTapToCopyClicked
                    )
                }
                else -> {
                    EnterCodeSection(codeEntered = state.codeEntered,
                        onCodeChanged = onCodeChanged,
                        onAddConnectionClicked = onAddConnectionClicked,
                        )
                }
            }
        }
    }
}

/**
 * Code-entry form. The text field, the keyboard Done action and the button all report through the
 * two callbacks. The caller owns codeEntered and must write back the trimmed value passed to
 * onCodeChanged.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EnterCodeSection(codeEntered: String,
                     onCodeChanged: (String) -> Unit,
                     onAddConnectionClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
    ) {
        // Read once per composition. It can be null, in which case the hide calls below are
        // skipped by the safe-call operator.
        val keyboardController = LocalSoftwareKeyboardController.current
        Spacer(modifier = Modifier.size(56.dp))
        Text(
            modifier = Modifier
                .padding(vertical = 16.dp),
            text = "Enter your new connection’s invite code in the field below.",
            color = AppColors.secondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Input is cut to eight characters before it reaches the caller, so pasting "ABCDEFGHIJ"
        // reports "ABCDEFGH". Capitalisation and display formatting come from the keyboard options
        // and InviteCodeVisualTransformation, not from the stored value.
        OutlinedTextField(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally),
            value = codeEntered,
            onValueChange = {
                onCodeChanged(it.take(8))
            },
            placeholder = FriendCodeComposables.`lambda-1`,
            singleLine = true,
            maxLines = 1,
            textStyle = MaterialTheme.typography.headlineLarge,
            visualTransformation = InviteCodeVisualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                autoCorrect = false,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    onAddConnectionClicked()
                }
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AppColors.secondary,
                backgroundColor = Color.Transparent,
                cursorColor = AppColors.secondary,
                focusedBorderColor = AppColors.primary,
                unfocusedBorderColor = AppColors.primary,
                placeholderColor = AppColors.primary,
            )
        )
        Spacer(modifier = Modifier.size(40.dp))
        // Enabled only when exactly eight characters are entered, which matches the take(8) cap
        // above. Like the Done action, it hides the keyboard before submitting.
        app.ui.Button(
            text = "Add Connection".uppercase(),
            enabled = codeEntered.length == 8,
            onClick = {
                keyboardController?.hide()
                onAddConnectionClicked()
            }
        )
        Spacer(modifier = Modifier.size(56.dp))
    }
}

/**
 * InviteScreen uses this in place of all tab content while state.isLoading is true.
 */
@Composable
fun LoadingSpinner() {
    // a full-screen centered spinner
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(64.dp),
            color = AppColors.onPrimary,
            strokeWidth = 4.dp
        )
    }
}


/**
 * Shows the user's own code. isCoach decides which code and which link are used throughout, while
 * selectedTabIndex only drives the coach/friend tab highlight. When coachCode is blank, the tabs
 * are replaced by a plain label.
 */
@Composable
fun ProfileCodeCard(
    avatarUrl: String,
    friendCode: String,
    friendLink: String,
    coachCode: String,
    coachLink: String,
    isCoach: Boolean,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    onShareLinkClicked: (String) -> Unit,
    onResetCodeClicked: () -> Unit,
    onTapToCopyClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(modifier = Modifier.height(44.dp))
        val imagePlaceholder = R.drawable.ic_profile_avatar_placeholder
        // A blank URL falls back to the placeholder drawable resource as the request data, so the
        // painter always has something to load.
        val avatarImageUrl: Any = if (!avatarUrl.isBlank()) avatarUrl else imagePlaceholder
        // Placeholder and error both use the same drawable, so a slow or failed load still shows
        // it. The request is sized to 80dp in pixels via dpToPx, matching the 80.dp Image below.
        val avatarPainter = rememberImagePainter(
            data = avatarImageUrl,
            onExecute = AlwaysEqual,
            builder = {
                crossfade(true)
                placeholder(imagePlaceholder)
                error(imagePlaceholder)
                val avatarSizePx = 80.dpToPx()
                size(avatarSizePx, avatarSizePx)
            }
        )
        Image(
            painter = avatarPainter,
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .shadow(elevation = 2.dp, shape = CircleShape)
                .border(width = 3.dp, color = AppColors.error, shape = CircleShape)
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Without a coach code there is nothing to switch between, so only the static "my code"
        // label is shown.
        if (coachCode.isBlank()) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.my_code).uppercase(),
                color = AppColors.primary,
                style = MaterialTheme.typography.titleSmall,
            )
        } else {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
            ) {
                // List order matters: index 0 must stay Coach, because InviteScreen treats
                // friendCodeTypeTabIndex 0 as the coach selection.
                val tabList = listOf(stringResource(R.string.coach), stringResource(R.string.friend))
                    .map { tab -> tab.uppercase() }
                TabRow(
                    modifier = Modifier
                        .height(34.dp),
                    items = tabList,
                    selectedIndex = selectedTabIndex,
                    onTabSelected = onTabSelected
                )
            }
        }

        // Both the displayed text and the copied value derive from this choice.
        val targetCode = if (isCoach) coachCode else friendCode
        // Groups the code in fours joined by dashes. "ABCD1234" becomes "ABCD-1234", a
        // six-character "ABCDEF" becomes "ABCD-EF", and an empty code gives an empty string.
        val formattedFriendCode = targetCode.chunkedSequence(4).joinToString("-")
        // Tapping either the code or the hint below copies the raw targetCode without dashes, not
        // the formatted text.
        Text(
            text = formattedFriendCode,
            color = AppColors.secondary,
            fontSize = 48.sp,
            style = MaterialTheme.typography.headlineLarge,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable { onTapToCopyClicked(targetCode) }
        )
        Text(
            text = stringResource(R.string.tap_to_copy),
            color = AppColors.primary,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable { onTapToCopyClicked(targetCode) }
        )

        Spacer(modifier = Modifier.height(32.dp))
        // The link is chosen at click time with the same isCoach flag as the code, so the shared
        // link always matches the displayed code.
        Button(
            elevation = AppButtonDefaults.elevation(),
            colors = AppButtonDefaults.colors(),
            shape = AppButtonDefaults.shape(),
            contentPadding = AppButtonDefaults.ContentPadding,
            modifier = Modifier
                .height(40.dp)
                .align(Alignment.CenterHorizontally),
            onClick = {
                val targetLink = if (isCoach) coachLink else friendLink
                onShareLinkClicked(targetLink)
            },
            content = FriendCodeComposables.`lambda-3`
        )
        // The divider and reset button appear only for the friend code. When the coach code is
        // shown, no reset action is offered.
        if (!isCoach) {
            Spacer(modifier = Modifier.size(56.dp))
            // add a divider
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.tertiary)
            )
            Spacer(modifier = Modifier.size(24.dp))
            AppButton(
                text = stringResource(R.string.reset_code),
                onClick = onResetCodeClicked,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                colors = ButtonDefaults.buttonColors(
                    contentColor = AppColors.buttonText,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = AppColors.primary
                ),
            )
        }
    }
}
