/*
 * Draws the meal comment screen: a top bar with a back button and, once the state is loaded, a
 * paged comment list above a text field for writing a new comment. The caller's callbacks are
 * passed into the list builder and the field, and the screen itself keeps only the draft text and
 * the list's scroll state. Sending by the trailing button or the keyboard's Send key does the same
 * four steps: hand the draft to onCommentSent, clear it, hide the keyboard and scroll the list to
 * its first item. A loading overlay covers the content while the loaded state reports isLoading.
 */
package app.mealdetail.compose

import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.Reaction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model.Comment
import app.model.FoodEntry
import app.ui.theme.AppColors

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MealCommentScreen(
    state: MealCommentUiState,
    commentsPagingData: Flow<PagingData<Comment>>,
    reactionsFlow: Flow<List<Reaction>>,
    navigateBackCallback: () -> Unit,
    onDeletePhotoPressed: (FoodEntry) -> Unit,
    onFavoritePhotoPressed: (FoodEntry) -> Unit,
    onChangePathPhotoPressed: (FoodEntry) -> Unit,

    onMealReactionChanged: (Boolean) -> Unit,
    onCommentSent: (String) -> Unit,
    onCommentReactionChanged: (Comment, Boolean) -> Unit,
    onCommentReplyClicked: (Comment) -> Unit,

    onProfileClicked: (Comment) -> Unit,
    onProfileClickedMealItemHeader: (FriendListItem) -> Unit
) {
    // Scope tied to this composable; the send actions use it to run the suspending scroll after a
    // comment is handed off.
    val scope = rememberCoroutineScope()
    // The controller can be null when no software keyboard controller is available, which is why
    // hiding uses safe calls.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Pads for the horizontal and top system bars only; the bottom system bar and keyboard insets
    // are not applied by this modifier.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(
            WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
        ),
        topBar = {
            TopAppBar(
                title = { MealCommentTitle() },
                modifier = Modifier.shadow(1.dp),
                navigationIcon = {
                    IconButton(onClick = navigateBackCallback) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        when (state) {
            // Idle draws nothing below the top bar, and the else branch does the same for any
            // other state type.
            IdleState -> Unit
            is MealCommentLoadedState -> {
                // Scaffold's padding values keep the column clear of the top bar.
                Column(modifier = Modifier.padding(paddingValues)) {
                    // Paging is collected inside the loaded branch, so it runs only while this
                    // branch is composed and stops when it leaves.
                    val pagingItems = commentsPagingData.collectAsLazyPagingItems()
                    // Starts as an empty list, so no comment reactions are shown until
                    // reactionsFlow first emits.
                    val reactions = reactionsFlow.collectAsState(initial = emptyList())
                    // Remembered outside the list so both send actions can scroll it back to item
                    // 0.
                    val listState = rememberLazyListState()

                    // weight(1f) gives the list whatever height is left after the input box is
                    // measured, keeping the field pinned below it.
                    LazyColumn(modifier = Modifier.weight(1f), state = listState) {
                        // The builder receives the paging items, the reaction state and every
                        // callback, with selectedIndex fixed at 0; the trailing () calls the value
                        // it returns inside this LazyColumn content block.
                        createFriendListBuilder(
                            commentPagingItems = pagingItems,
                            uiState = state,
                            onFriendClick = onProfileClickedMealItemHeader,
                            // Actions
                            onEditClick = onDeletePhotoPressed,
                            onDeleteClick = onFavoritePhotoPressed,
                            onReportClick = onChangePathPhotoPressed,
                            scope = scope,
                            onToggle = onMealReactionChanged,
                            selectedIndex = 0,
                            commentReactions = reactions,
                            onCommentReact = onCommentReactionChanged,
                            onCommentLongPress = onCommentReplyClicked,
                            onCommentClick = onProfileClicked
                        )()
                    }

                    // Read in pixels only for the debug log below; nothing in the layout uses it.
                    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
                    Timber.d("Current imebottom: $imeBottom")

                    // White backing behind the input field; the divider drawn inside it marks the
                    // border with the list.
                    Box(modifier = Modifier.background(Color.White)) {
                        // The draft survives recomposition but is reset to empty if this branch
                        // leaves composition, for example when the state stops being loaded.
                        var comment by remember { mutableStateOf("") }
                        // All three modifiers ask for at least 40dp height, and requiredSizeIn
                        // keeps that even if the parent offers less. The 32 percent corner shape
                        // gives a 40dp field corners of about 12.8dp, the field grows to at most 5
                        // lines, and its container color switches from the empty to the filled
                        // color once the draft has any text.
                        TextField(
                            value = comment,
                            onValueChange = { comment = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .defaultMinSize(minHeight = 40.dp)
                                .sizeIn(minHeight = 40.dp)
                                .requiredSizeIn(minHeight = 40.dp),
                            textStyle = MaterialTheme.typography.bodyLarge,
                            leadingIcon = { AvatarContent(state = state) },
                            trailingIcon = {
                                IconButton(onClick = {
                                    onCommentSent(comment)
                                    comment = ""
                                    keyboardController?.hide()
                                    scope.launch { listState.animateScrollToItem(0) }
                                }) {
                                    Icon(Icons.Default.Send, contentDescription = null)
                                }
                            },
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                                autoCorrect = true,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Send
                            ),
                            keyboardActions = KeyboardActions(onSend = {
                                onCommentSent(comment)
                                comment = ""
                                keyboardController?.hide()
                                scope.launch { listState.animateScrollToItem(0) }
                            }),
                            maxLines = 5,
                            shape = RoundedCornerShape(32),
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = if (comment.isEmpty()) AppColors.commentFieldEmpty else AppColors.commentFieldFilled,
                                unfocusedContainerColor = if (comment.isEmpty()) AppColors.commentFieldEmpty else AppColors.commentFieldFilled,
                                focusedIndicatorColor = AppColors.accent,
                                unfocusedIndicatorColor = AppColors.accent
                            )
                        )
                        // Aligned to the top of the box, it sits in the field's 12dp vertical
                        // padding as a 1dp line between list and input.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.TopCenter),
                            color = AppColors.accent,
                            thickness = 1.dp
                        )
                    }
                }
            }
            else -> Unit
        }
        // Emitted after the column in the Scaffold body, so it is drawn over both the list and the
        // field.
        if (state is MealCommentLoadedState && state.isLoading) {
            LoadingOverlay()
        }
    }
}
