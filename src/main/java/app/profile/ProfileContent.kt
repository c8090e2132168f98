/*
 * Draws a friend's profile screen in Jetpack Compose from state held by the fragment's view model,
 * reached through ProfileFragment.viewModelOf each time it is needed. The goalProgress and
 * pathProgress LiveData streams are observed as state, so each emission recomposes the screen.
 * friendListItem, usesAlternateColor and isGoalsHidden are plain reads made during composition.
 * The layout is one vertically scrolling box: a large coloured circle pushed up behind the top
 * edge, then a centered column with the avatar, name, connection date and a settings button.
 * Unless goals are hidden, rows for the lifestyle goal, the current experiment and a weekly path
 * percentage follow.
 */
package app.profile

import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation

import com.melmevio.android.R
import com.melmevio.android.ui.profile.ProfileFragment
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendsListMember

import app.formatting.DateTimePatterns

import java.time.format.DateTimeFormatter

import java.util.Locale

import app.ui.theme.AppColors

/**
 * Holds only the fragment. Every value shown is fetched from the fragment or its view model while
 * composing, so the instance keeps no state of its own beyond what remember stores in the
 * composition.
 */
class ProfileContent(
    val fragment: ProfileFragment
) {
    /**
     * Because invoke is a composable operator, an instance is called like a composable function
     * from inside a composition, e.g. content() for a ProfileContent named content.
     */
    @Composable
    operator fun invoke() {
        // The formatter is built once and then reused instead of rebuilt.
        val dateFormatter: DateTimeFormatter = remember {
            // Locale.US keeps the month abbreviations in English whatever the device locale is.
            // The pattern gives an abbreviated month, an unpadded day and a four-digit year.
            DateTimePatterns.newPatternBuilder("MMM d, yyyy").toFormatter(Locale.US)
        }
        // observeAsState without an initial value yields null until the LiveData first emits,
        // which is why every later read of profileState and macroPercents falls back on null.
        val profileState = ProfileFragment.viewModelOf(fragment).goalProgress().observeAsState()
        val macroPercents = ProfileFragment.viewModelOf(fragment).pathProgress().observeAsState()
        val element: FriendListItem? = ProfileFragment.viewModelOf(fragment).friendListItem()
        // Only the first member of the list is shown. A null item, a null list or an empty list
        // all give a null member, which leads to the placeholder avatar and an empty name.
        val friendListMember: FriendsListMember? = element?.friendListMembers?.firstOrNull()
        val configurationToObserve: Configuration = LocalConfiguration.current
        val baseModifier = Modifier
        val scrollable = baseModifier.verticalScroll(rememberScrollState())

        // Outer scrolling box
        Box(scrollable) {
            // Header box, shifted up by the screen width
            val slideInHorizontallyFromEnd = baseModifier.fillMaxWidth()
                .offset(y = -configurationToObserve.screenWidthDp.toFloat().dp)
            // With a 360dp screen width, the inner box is 360dp square and is drawn at 1.57 times,
            // about 565dp, centered on it. The offset moves the box to span -360dp to 0, so the
            // circle's center sits at -180dp and its lower edge near 103dp, leaving a curved band
            // at the top behind the column.
            Box(slideInHorizontallyFromEnd) {
                val defaultHeaderColor = AppColors.outline
                // The header circle takes AppColors.surface when the view model reports the
                // alternate color, and AppColors.outline otherwise. The box below has no content
                // and shows only as this clipped background circle.
                val headerColor = if (ProfileFragment.viewModelOf(fragment).usesAlternateColor()) AppColors.surface else defaultHeaderColor
                val modifier = baseModifier.size(configurationToObserve.screenWidthDp.toFloat().dp).scale(1.57f)
                    .clip(CircleShape).background(headerColor)
                val alignment = Alignment.Center
                Box(modifier.wrapContentSize(alignment, true))
            }

            // Main column
            val fillModifier = baseModifier.fillMaxSize()
            val horizontalPadding = 24f
            val modifier3 = fillModifier.padding(horizontal = horizontalPadding.dp)
            val centerHorizontally = Alignment.CenterHorizontally
            // Children are centered horizontally inside a 24dp side padding. The column is drawn
            // over the header because it comes later in the same Box.
            Column(modifier3, horizontalAlignment = centerHorizontally) {
                val largeSpacing = 40f
                Spacer(baseModifier.height(largeSpacing.dp))
                val resId = R.drawable.ic_profile_avatar_placeholder
                // Coil accepts either a URL string or a drawable resource id as data, so a missing
                // member or avatarUrl loads the placeholder drawable directly.
                val str: Any = friendListMember?.avatarUrl ?: resId
                val executeCallback = AlwaysTruePredicate
                // rememberImagePainter keeps the painter across recompositions and starts the
                // request through the current LocalImageLoader; crossfade fades the image in as it
                // replaces the placeholder.
                val imageRequest = rememberImagePainter(
                    data = str,
                    imageLoader = LocalImageLoader.current,
                    onExecute = executeCallback,
                ) {
                    crossfade(true)
                    // The same resId also goes to placeholder and error, so every fallback path
                    // shows the placeholder avatar.
                    placeholder(resId)
                    error(resId)
                    // The circle crop rounds the loaded image to match the CircleShape border and
                    // shadow drawn around it.
                    transformations(CircleCropTransformation())
                }
                // The avatar is 136 in size with a 3f AppColors.error border and a shadow of
                // elevation 2f.
                val avatarModifier = baseModifier.size(136.dp).border(3.dp, AppColors.error, CircleShape)
                val borderWidth = 2f
                // A null content description leaves the avatar out of accessibility announcements.
                Image(imageRequest, null, avatarModifier.shadow(borderWidth.dp, CircleShape))
                val mediumSpacing = 16f
                Spacer(baseModifier.height(mediumSpacing.dp))
                // Starts empty and is set only inside the experiment row below when a tier is
                // present, so it stays empty while profileState is null or its tier is null.
                var experimentName = ""
                val name = friendListMember?.name ?: ""
                val nameColor = AppColors.secondary
                val typography = MaterialTheme.typography
                // Limited to one line, so a long name is cut with an ellipsis instead of wrapping.
                Text(
                    name, color = nameColor, overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = typography.headlineLarge
                )
                // The view model is queried again here rather than reusing element. The formatted
                // date becomes the format argument of the connected_since string resource.
                val creationDateText = dateFormatter.format(ProfileFragment.viewModelOf(fragment).friendListItem()?.creationDate)
                Text(
                    stringResource(R.string.connected_since, creationDateText), color = AppColors.secondary,
                    style = typography.bodyLarge
                )
                Spacer(baseModifier.height(mediumSpacing.dp))

                // Connection settings button
                val pillButtonColors = baseModifier.height(30.dp).border(borderWidth.dp, AppColors.onPrimary, CircleShape)
                // The click action is rebuilt when fragment changes.
                // Otherwise the stored OpenFriendProfileAction is reused across calls.
                val rememberedValue2 = remember(fragment) { OpenFriendProfileAction(fragment) }
                // The pill is 30dp high with a 2dp onPrimary circular border. The padding comes
                // after clickable, so the 24dp side padding lies inside the clickable area.
                val settingsModifier = pillButtonColors.clickable(onClick = rememberedValue2).clip(CircleShape)
                    .padding(horizontal = horizontalPadding.dp)
                Box(settingsModifier) {
                    val connectionSettings = fragment.getString(R.string.connection_settings)
                    val locale = Locale.ROOT
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so a
                    // letter such as i is not mapped by locale-specific rules like the Turkish
                    // dotted capital.
                    val connectionSettingsText = connectionSettings.uppercase(locale)
                    val settingsStyle = typography.bodySmall
                    val settingsColor = AppColors.onPrimary
                    // Centers the label inside the button box
                    Text(connectionSettingsText, baseModifier.align(Alignment.Center), settingsColor, style = settingsStyle)
                }

                // Reuses the 24dp padding value as vertical space below the button.
                Spacer(baseModifier.height(horizontalPadding.dp))

                // The divider, the spacing and all three goal rows appear only when isGoalsHidden
                // is false. The 1dp full-width box is the divider line.
                if (!ProfileFragment.viewModelOf(fragment).isGoalsHidden()) {
                    Box(baseModifier.fillMaxWidth().height(1.dp).background(AppColors.background))
                    Spacer(baseModifier.height(largeSpacing.dp))
                    val itemSpacing = 12f
                    val goalRowArrangement = Arrangement.spacedBy(itemSpacing.dp)
                    val centerVertically = Alignment.CenterVertically
                    val locale = Locale.ROOT
                    val iconSize = 56f

                    // Lifestyle goal row
                    Row(baseModifier, goalRowArrangement, centerVertically) {
                        val starPainter = painterResource(R.drawable.ic_star)
                        // Each icon is a 56dp circle on AppColors.primary, and its inner padding
                        // sets the glyph area: 56 − 2×13 = 30dp here, 26dp for the experiment icon
                        // and 32dp for the path icon.
                        Icon(
                            starPainter, null,
                            baseModifier.size(iconSize.dp).background(AppColors.primary, CircleShape).padding(13.dp),
                            AppColors.secondary
                        )
                        val goalColumnModifier = baseModifier.fillMaxWidth()
                        Column(goalColumnModifier) {
                            val lifestyleGoalLabel = stringResource(R.string.lifestyle_goal).uppercase(locale)
                            val labelStyle = typography.titleMedium
                            Text(lifestyleGoalLabel, color = AppColors.primary, style = labelStyle)
                            // Shows empty text until goalProgress emits a value with a lifestyle
                            // goal.
                            val lifestyleGoal = profileState.value?.lifestyleGoal ?: ""
                            Text(lifestyleGoal, style = typography.headlineMedium)
                        }
                    }

                    Spacer(baseModifier.height(mediumSpacing.dp))

                    // Current experiment row
                    val experimentRowArrangement = Arrangement.spacedBy(itemSpacing.dp)
                    Row(baseModifier, experimentRowArrangement, centerVertically) {
                        // The experiment name is copied only when profileState holds a non-null
                        // tier. A null state or a null tier leaves the empty name set above.
                        when (profileState.value?.tier) {
                            null -> {}
                            else -> experimentName = profileState.value!!.experimentName
                        }
                        Icon(
                            painterResource(R.drawable.ic_experiment), null,
                            baseModifier.size(iconSize.dp).background(AppColors.primary, CircleShape).padding(15.dp),
                            AppColors.secondary
                        )
                        val experimentColumnModifier = baseModifier.fillMaxWidth()
                        Column(experimentColumnModifier) {
                            val currentExperimentLabel = stringResource(R.string.current_experiment).uppercase(locale)
                            val experimentLabelStyle = typography.titleMedium
                            Text(currentExperimentLabel, color = AppColors.primary, style = experimentLabelStyle)
                            val experimentStyle = typography.headlineMedium
                            // Like the settings action, ExperimentClickAction is recreated only
                            // when fragment changes. It makes the experiment name clickable.
                            val rememberedValue3 = remember(fragment) { ExperimentClickAction(fragment) }
                            // Only the name text takes the click, not the whole row or its icon.
                            // An empty name still sits here as a clickable text.
                            Text(experimentName, baseModifier.clickable(onClick = rememberedValue3), style = experimentStyle)
                        }
                    }

                    Spacer(baseModifier.height(mediumSpacing.dp))

                    // Weekly path row
                    val pathRowArrangement = Arrangement.spacedBy(itemSpacing.dp)
                    Row(baseModifier, pathRowArrangement, centerVertically) {
                        Icon(
                            painterResource(R.drawable.ic_path_bottom_normal), null,
                            baseModifier.size(iconSize.dp).background(AppColors.primary, CircleShape).padding(itemSpacing.dp),
                            AppColors.secondary
                        )
                        val pathColumnModifier = baseModifier.fillMaxWidth()
                        Column(pathColumnModifier) {
                            val pathLabel = stringResource(R.string.on_path_towards_this_week).uppercase(locale)
                            val pathLabelStyle = typography.titleMedium
                            val pathLabelColor = AppColors.onSurface
                            Text(pathLabel, color = pathLabelColor, style = pathLabelStyle)
                            val builder = StringBuilder()
                            val percent = macroPercents.value
                            // A null value prints 0%; otherwise the value is followed by a percent
                            // sign, e.g. 42 becomes 42%.
                            Text(builder.append(percent ?: 0).append('%').toString(), style = typography.headlineMedium)
                        }
                    }

                    // A 48dp space after the last row closes the scrolling content when goals are
                    // shown.
                    Spacer(baseModifier.height(48.dp))
                }
            }
        }
    }
}
