/*
 * Builds an onboarding screen with a 16:9 video from a raw resource, a sticker centered on the
 * video's lower edge and a transparent back-arrow app bar laid over the video. Below them come a
 * headline, a list that pairs each planned habit with its reason, and a full-width Next button at
 * the bottom. The back arrow calls navigateBackCallback; both the button and its chevron call
 * navigateNextCallback. System bar colors are set once when the screen first composes.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.components.AppButtonDefaults
import player.ExoPlayerView as VideoPlayer
import app.ui.theme.AppColors
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.melmevio.android.R

@Composable
fun IPlanToReachThis(
    navigateBackCallback: () -> Unit,
    navigateNextCallback: () -> Unit,
    systemUiController: SystemUiController,
) {
    // Keyed on Unit, so the bar colors are set once when the screen enters composition rather than
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        // Dark icons keep the navigation bar buttons visible on the white background.
        systemUiController.setNavigationBarColor(Color.White, darkIcons = true)
        // Light icons on the status bar, which sits behind the app bar's transparent background.
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = false)
    }
    // The video box keeps its natural height and the middle column takes weight(1f), which pushes
    // the button to the bottom.
    Column(
        Modifier
            .fillMaxHeight()
            .background(AppColors.error)
    ) {
        // The app bar is drawn over the video
        Box {
            // ConstraintLayout lets the sticker be positioned against the video's bottom edge.
            ConstraintLayout {
                val (video, sticker) = createRefs()

                // With matchHeightConstraintsFirst false, the height comes from the width: a 360dp
                // width gives 202.5dp.
                VideoPlayer(
                    Modifier
                        .constrainAs(video) {
                            // Only the top is linked, so the video starts at the very top, under
                            // the status bar.
                            top.linkTo(parent.top)
                        }
                        .aspectRatio(16f / 9f, false),
                    MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.onboarding_tips)),
                )

                // With top and bottom both tied to video.bottom, 48dp of the 96dp sticker overlaps
                // the video and 48dp hangs below it.
                Image(
                    painter = painterResource(id = R.drawable.ic_melmevio_sticker),
                    contentDescription = null,
                    modifier = Modifier
                        .size(96.dp)
                        .constrainAs(sticker) {
                            // centered on the video's bottom edge
                            top.linkTo(video.bottom)
                            bottom.linkTo(video.bottom)
                            // Linking both start and end to the parent centers the sticker
                            // horizontally.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                )
            }
            // Declared after the ConstraintLayout in the Box, so it draws on top;
            // statusBarsPadding keeps its icon below the status bar.
            TopAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding(),
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
            ) {
                IconButton(onClick = navigateBackCallback) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        }
        // Fills the height left between the video box and the button.
        Column(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally)
        {
            Text(
                text = stringResource(id = R.string.i_plan_to_reach_this),
                color = AppColors.secondary,
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Items are paired with reasonsList by index.
            val numbersList = listOf(
                "Taking photos of everything I eat.",
                "Experimenting with what/how I eat.",
                "Enjoying the process!")
            val reasonsList = listOf(
                "To enhance my self-awarness.",
                "To find what works best for me.",
                "To ensure a lasting change in my life.")

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // zip stops at the shorter list, so three pairs result; item 0 gets index 0 and
                // the pair ("Taking photos…", "To enhance…"). The value NumberedStepItem returns
                // is invoked with the item's LazyItemScope.
                numbersList.zip(reasonsList).forEachIndexed { i, pair ->
                    item { NumberedStepItem(i, pair)(this) }
                }
            }
        }

        // navigationBarsPadding keeps the button above the system navigation bar, and heightIn
        // sets a 44dp minimum height.
        Button(
            onClick = navigateNextCallback,
            elevation = AppButtonDefaults.elevation(),
            colors = AppButtonDefaults.colors(),
            shape = AppButtonDefaults.shape(),
            contentPadding = AppButtonDefaults.ContentPadding,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .heightIn(min = 44.dp),
        ) {
            Text(
                text = stringResource(id = R.string.next),
                color = Color.White,
            )
            // The full-width Row with End arrangement pushes the chevron to the button's right
            // edge.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The chevron fires the same callback as the surrounding button.
                IconButton(navigateNextCallback)  {
                    androidx.compose.material.Icon(
                        Icons.Default.ChevronRight, "",
                        modifier = Modifier
                            .padding(16.dp)
                            .padding(24.dp),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
