/*
 * Renders the terms screen: a white top bar with a back button above a scrolling list of prebuilt
 * items, an acceptance checkbox, a continue button and a sign-in link. The acceptance flag lives
 * in remembered state, gates the continue button and is handed to both forward callbacks. On first
 * composition a one-time effect paints the system bars white with dark icons, then animates the
 * list to its last item.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melmevio.android.R
import app.ui.theme.AppColors

@Composable
fun TermsAndConditions(
        navigateBackCallback: () -> Unit,
        navigateNextCallback: (accept: Boolean) -> Unit,
        navigateToSignInCallback: (accept: Boolean) -> Unit,
        openURLCallback: (String) -> Unit,
        systemUiController: SystemUiController,
    ) {

    // Survives recomposition but not leaving the composition; it starts false, so the continue
    // button begins disabled.
    var isAccepted by remember { mutableStateOf(false) }

    var isTermsLaunched by remember { mutableStateOf(false) }

    val listState = rememberLazyListState()

    // Keyed on Unit, so it runs once when the screen enters composition, not on recomposition; the
    // color calls run before the scroll animation starts.
    LaunchedEffect(key1 = Unit) {
        with(systemUiController) {
            setNavigationBarColor(color = Color.White, darkIcons = true)
            setSystemBarsColor(color = Color.White, darkIcons = true)
            setStatusBarColor(color = Color.White, darkIcons = true)
        }

        // Index 10 is the sign-in text button, the eleventh and last item below; adding or
        // removing items shifts what this targets.
        listState.animateScrollToItem(10)
    }

    // Status and navigation bar padding keep the content out from under the system bars painted
    // white in the effect.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.White,
            elevation = 0.dp,
        ) {
            IconButton(onClick = navigateBackCallback) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_nav_back),
                    contentDescription = null,
                )
            }
        }

        // weight(1f) gives the list whatever height the top bar leaves, so it scrolls instead of
        // pushing the column past the screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                OnboardingSingletons2.phoneIconLambda(this)
            }

            item {
                OnboardingSingletons2.spacer48Lambda(this)
            }

            item {
                OnboardingSingletons2.termsTitleLambda(this)
            }

            item {
                OnboardingSingletons2.spacer24Lambda(this)
            }

            item {
                OnboardingSingletons2.termsListLambda(this)
            }

            item {
                OnboardingSingletons2.spacer32Lambda(this)
            }

            item {
                Checkbox(
                    checked = isAccepted,
                    onCheckedChange = { isAccepted = it },
                )
            }

            item {
                OnboardingSingletons2.spacer32AltLambda(this)
            }

            item {
                // Because the button is enabled only while isAccepted is true,
                // navigateNextCallback receives true from here.
                Button(
                    onClick = { navigateNextCallback(isAccepted) },
                    enabled = isAccepted,
                ) {
                    OnboardingSingletons2.subscribeButtonLambda(this)
                }
            }

            item {
                OnboardingSingletons2.spacer24AltLambda(this)
            }

            item {
                // Unlike the continue button, this is always enabled, so the callback can receive
                // false.
                TextButton(onClick = { navigateToSignInCallback(isAccepted) }) {
                    Text(stringResource(R.string.freeTrialonboarding_common_btnLoginTitle))
                }
            }
        }
    }
}
