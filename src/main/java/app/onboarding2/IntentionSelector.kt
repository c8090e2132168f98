/*
 * Shows the onboarding intentions from a string array as full-width buttons in a scrolling column,
 * with one more button for creating an own intention. Tapping a button passes its string to
 * onIntentionSelected, and the top bar's back icon calls onPopBack. The system bars are made
 * transparent with dark icons, and the scaffold pads for both bars so the content stays clear of
 * them.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.systemuicontroller.SystemUiController
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Lists the intentions to choose from; the last item opens the editor for an own intention.
 */
@Composable
fun IntentionSelector(
    onboardingViewModel: OnboardingViewModel,
    onPopBack: () -> Unit,
    onIntentionSelected: (String) -> Unit,
    onOpenIntentionCreate: () -> Unit,
    systemUiController: SystemUiController,
) {
    // Keyed on Unit, this effect runs when the screen first enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = true)
    }
    val intentions = stringArrayResource(R.array.onboarding_intentions)
    // The scaffold's own background is transparent, so the color set in the modifier shows
    // through.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
        backgroundColor = Color.Transparent,
        topBar = {
            TopAppBar(backgroundColor = Color.Transparent, elevation = 0.dp) {
                IconButton(onClick = onPopBack, content = ComposableSingletonsIntention.backIcon)
            }
        },
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(contentPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Positions 0 to size-1 map to the array. The same index gives both label and value,
            // so the text shown is the text reported.
            items(intentions.size) { index ->
                OutlinedButton(
                    onClick = { onIntentionSelected(intentions[index]) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(intentions[index])
                }
            }
            // This item is added after the array's items, so the create button is always last.
            item {
                OutlinedButton(
                    onClick = onOpenIntentionCreate,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    ComposableSingletonsIntention.intentionTitle()
                }
            }
        }
    }
}
