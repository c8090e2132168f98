/*
 * Renders the notifications screen in Jetpack Compose: a scaffolded lazy list of notification
 * rows, an empty-state layout and thin separators. NotificationsList reads the notifications from
 * the view model's UI state during composition, keeps only NotificationListItem entries and emits
 * one NotificationRow per entry with dividers between them. Each NotificationRow builds a styled
 * sentence from the notification's reaction fields and loads an avatar and an optional meal
 * thumbnail through Coil. It sends a tap to either the item callback or the profile callback,
 * depending on where the user touched.
 */
package app.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import coil.compose.rememberImagePainter
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.ui.Scaffold
import com.melmevio.android.ui.notification.NotificationsViewModel
import com.melmevio.shared.firebase.data.AssignedType
import com.melmevio.shared.firebase.data.ReactionType
import timber.log.Timber

/**
 * The notifications list in a scaffold: header, rows or the empty state, and a bottom spacer.
 */
@Composable
fun NotificationsScreen(
    viewModel:      NotificationsViewModel,
    onItemClick:    (NotificationListItem) -> Unit,
    onFriendAction: (NotificationListItem) -> Unit,
) {
    ProvideWindowInsets {
        // The padding the Scaffold gives its content is passed on, together with the notifications
        // and both callbacks, to the content lambda.
        Scaffold { padding ->
            NotificationsScaffoldContentLambda(viewModel.uiState.value.notifications, onItemClick, onFriendAction)(padding)
        }
    }
}

/**
 * Builds the list as a SpacerItem, then each row followed by a Divider except after the last row,
 * then a closing SpacerItem. For three items that is spacer, row, divider, row, divider, row,
 * spacer. The Scaffold's padding is ignored, and the bottom content padding adds 120dp of
 * scrollable space after the closing spacer.
 */
@Composable
fun NotificationsList(
    viewmodel:      NotificationsViewModel,
    onItemSelected: (NotificationListItem) -> Unit,
    onProfileClick: (NotificationListItem) -> Unit,
) {
    // filterIsInstance drops any entry that is not a NotificationListItem, so an empty list, or
    // one with no such entries, shows only the two spacers.
    val items = viewmodel.uiState.value.notifications.filterIsInstance<NotificationListItem>()

    ProvideWindowInsets {
        Scaffold { _ ->
            val listState = rememberLazyListState()
            // spacedBy(0.dp) leaves no gap between items; only the Divider and SpacerItem entries
            // separate the rows.
            LazyColumn(
                state                 = listState,
                modifier              = Modifier.fillMaxSize(),
                contentPadding        = PaddingValues(bottom = 120.dp),
                verticalArrangement   = Arrangement.spacedBy(0.dp),
            ) {
                item { SpacerItem() }

                // Each row and each divider is its own lazy item with no key, so items are
                // identified only by position.
                items.forEachIndexed { index, item ->
                    item {
                        NotificationRow(
                            item = item,
                            onClick = { onItemSelected(item) },
                            onProfileClick = { onProfileClick(item) },
                        )
                    }
                    if (index != items.lastIndex) {
                        // The 72dp start inset is 16dp row padding plus the 48dp avatar plus the
                        // 8dp spacer, so the divider begins under the text column.
                        item { Divider(modifier = Modifier.padding(start = 72.dp), color = AppColors.tertiary) }
                    }
                }

                item { SpacerItem() }
            }
        }
    }
}

@Composable
fun EmptyState() {
    // The 88dp top padding shrinks the area that the column centres in, so the content sits 44dp
    // below the true vertical centre.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 48.dp)
            .padding(top = 88.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(
                id =  com.melmevio.android.R.drawable.ic_empty_notications_placeholder
            ),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id =  com.melmevio.android.R.string.notifications_empty_title),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            color = AppColors.primary,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id =  com.melmevio.android.R.string.notifications_empty_description),
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
            color = AppColors.primary,
        )
    }
}

@Composable
fun SpacerItem() {
    // Padding comes before height and background, so this draws a 1dp tertiary line inset 16dp on
    // every side, and each instance takes 33dp of height.
    Box(Modifier
        .padding(horizontal = 16.dp, vertical = 16.dp)
        .fillMaxWidth()
        .height(1.dp)
        .background(AppColors.tertiary))
}

@Composable
fun SectionTitleRow(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleSmall,
        color = AppColors.secondary,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp),
    )
}

/**
 * Lays out the avatar, the sentence and an optional thumbnail in one row. Tapping the row calls
 * onClick, while tapping the avatar or the user's name calls onProfileClick.
 */
@Composable
fun NotificationRow(
    item:           NotificationListItem,
    onClick:        () -> Unit,
    onProfileClick: () -> Unit,
) {
    // true while the text fits in fewer than three lines
    var isTruncated by remember { mutableStateOf(true) }

    // Any exception while building the sentence is logged through Timber and replaced by empty
    // text, so the row still shows its avatar and thumbnail.
    val annotated = runCatching {
        buildAnnotatedString {
            withStyle(
                MaterialTheme.typography.titleSmall.toSpanStyle().copy(color = AppColors.secondary)
            ) {
                // The name carries a string annotation tagged nameClicked; the ClickableText
                // handler below looks up this tag at the tapped offset to tell a name tap from any
                // other tap.
                pushStringAnnotation(tag = "nameClicked", annotation = "nameClicked")
                append(item.notification.reactionUserName)
                pop()
            }
            // This space separates the name from the action phrase that follows in a different
            // style.
            append(" ")

            withStyle(MaterialTheme.typography.bodySmall.toSpanStyle().copy(color = AppColors.secondary)) {
                // Chooses the action phrase from reactionType. For example, MEAL with
                // entryTypeText "breakfast" reads "added a breakfast", while a COMMENT in a
                // cross-entry thread ignores entryTypeText altogether.
                when (item.notification.reactionType) {
                    ReactionType.MEAL -> {
                        append("added a")
                        append(" ${item.entryTypeText}")
                    }
                    ReactionType.COMMENT -> {
                        if (!item.notification.isCrossEntryThread) {
                            append("commented on your")
                            append(" ${item.entryTypeText}")
                        } else {
                            append("replied to your meal comment")
                        }
                    }
                    ReactionType.REACTION -> {
                        if (!item.notification.isLiked()) {
                            append("reacted on your")
                            append(" ${item.entryTypeText}")
                            // return@withStyle leaves only this style block, so the time text
                            // below is still appended.
                            return@withStyle
                        }
                        when (item.notification.assignedType) {
                            AssignedType.Comment -> {
                                // A non-null comment is quoted inside the phrase: the comment Yum
                                // gives liked your "Yum" comment, and a null comment gives liked
                                // your comment.
                                val content = item.notification.comment?.let { " \"$it\"" } ?: ""
                                append("liked your$content comment")
                            }
                            else -> {
                                append("liked your")
                                append(" ${item.entryTypeText}")
                            }
                        }
                    }
                    else -> append(" ${item.entryTypeText}")
                }
            }

            // The time text follows the action phrase directly, in the smaller label style and the
            // primary colour.
            withStyle(MaterialTheme.typography.labelSmall.toSpanStyle().copy(color = AppColors.primary)) {
                append(item.timeText)
            }
        }
    }.getOrElse { error ->
        Timber.e(error)
        AnnotatedString("")
    }

    // The clickable modifier comes before the padding, so the whole padded area, including the
    // 16dp margins, triggers onClick.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 3dp border and the image's 3dp inner padding match, so the circle-cropped picture
        // fits inside the ring.
        Box(
            modifier = Modifier
                .border(3.dp, AppColors.error, CircleShape)
                .shadow(2.dp, CircleShape)
                .align(Alignment.CenterVertically)
        ) {
            // With no profileImageUrl, the request data is the placeholder drawable itself; the
            // same drawable is also shown while loading and on error. The onExecute callback
            // returns true for every call.
            val avatarPainter = rememberImagePainter(
                data = item.notification.profileImageUrl
                    ?: com.melmevio.android.R.drawable.ic_profile_avatar_placeholder,
                onExecute = { _, _ -> true },
                builder = {
                    crossfade(true)
                    placeholder(com.melmevio.android.R.drawable.ic_profile_avatar_placeholder)
                    error(com.melmevio.android.R.drawable.ic_profile_avatar_placeholder)
                    transformations(CircleCropTransformation())
                },
            )
            // The avatar has its own clickable modifier, so a tap on it goes to onProfileClick
            // instead of the row's onClick.
            Image(
                painter = avatarPainter,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .padding(3.dp)
                    .align(Alignment.Center)
                    .clickable(onClick = onProfileClick)
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // isTruncated becomes true when the text lays out in fewer than three lines; such text is
        // bottom-aligned in the row, while three or more lines get 3dp top padding instead.
        // Because the state starts true and onTextLayout updates it, the first layout always uses
        // bottom alignment.
        ClickableText(
            text = annotated,
            modifier = Modifier
                .weight(1f)
                .then(
                    if (isTruncated) {
                        Modifier.align(Alignment.Bottom)
                    } else {
                        Modifier.padding(top = 3.dp)
                    }
                ),
            onTextLayout = { layoutResult ->
                isTruncated = layoutResult.lineCount < 3
            },
            onClick = { offset ->
                annotated
                    .getStringAnnotations(tag = "nameClicked", start = offset, end = offset)
                    .firstOrNull()?.let {
                        // getStringAnnotations with start equal to end returns only the
                        // annotations covering the tapped offset, already filtered by tag.
                        if (it.tag == "nameClicked") {
                            Timber.d("nameClicked")
                            onProfileClick()
                        }
                    } ?: run {
                    // Runs only when no nameClicked annotation covers the tapped character, such
                    // as a tap on the action phrase or the time.
                    onClick()
                }
            }
        )
        Spacer(modifier = Modifier.width(24.dp))

        // The trailing slot is always 48dp high; with no imageUrl it has no content and takes no
        // width.
        Box(modifier = Modifier.height(48.dp)) {
            val imageUrl = item.notification.imageUrl
            if (imageUrl != null) {
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .align(Alignment.Center)
                ) {
                    // Scale.FILL fills the 40dp box; this branch runs only with a non-null URL, so
                    // the placeholder appears only while loading or on error.
                    val mealPainter = rememberImagePainter(
                        data = imageUrl,
                        onExecute = { _, _ -> true },
                        builder = {
                            scale(Scale.FILL)
                            crossfade(true)
                            placeholder(com.melmevio.android.R.drawable.ic_empty_last_meal_placeholder)
                            error(com.melmevio.android.R.drawable.ic_empty_last_meal_placeholder)
                        },
                    )
                    Image(
                        painter = mealPainter,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(4))
                    )
                }
            }
        }
    }
}
