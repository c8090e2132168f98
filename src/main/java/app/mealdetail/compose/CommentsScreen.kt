/*
 * Renders a meal's comment thread: a top bar with a back action, a paged list of comments with
 * reactions, and an input at the bottom for writing a new comment. Nothing appears below the top
 * bar until the state is a MealCommentThreadLoadedState. Once it is, the paging flow and the
 * reactions flow are collected and handed to ReactionsLazyContent. Sending from either the
 * trailing button or the keyboard's Send action passes the text to onCommentSent, clears the
 * field, hides the keyboard and scrolls the list back to its first item. All data changes are left
 * to the caller, and this screen only reports user actions through its callbacks.
 */
package app.mealdetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.melmevio.shared.firebase.data.Reaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.AppLogger
import app.model.Comment
import app.ui.theme.AppColors

/**
 * Opt-ins for the experimental Material 3 and Compose UI APIs used below.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun CommentsScreen(
    state: UiStateBase,
    commentsPagingData: Flow<PagingData<Comment>>,
    reactionsFlow: Flow<List<Reaction>>,
    navigateBackCallback: () -> Unit,
    onCommentSent: (String) -> Unit,
    onCommentReactionChanged: (Comment, Boolean) -> Unit,
    onProfileClicked: (Comment) -> Unit
) {
    // Scope tied to this composition; the scroll animation after a send runs in it and is
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // May be null when no keyboard controller is available, hence the safe calls to hide().
    val kc = LocalSoftwareKeyboardController.current

    // Only the horizontal and top system-bar insets are padded here; the bottom is left out of
    // this modifier.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(
            WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
        ),
        topBar = {
            TopAppBar(
                title = MealCommentThreadComposables.commentThreadTitle,
                modifier = Modifier.shadow(1.dp),
                navigationIcon = backButtonContent(navigateBackCallback)
            )
        },
        content = { innerPadding ->
            when (state) {
                // Any state other than the loaded one leaves the content area under the top bar
                // empty.
                !is MealCommentThreadLoadedState -> {}
                else -> {
                    // Collected only in the loaded branch, so paging starts once the thread is
                    // loaded.
                    val pagedComments = commentsPagingData.collectAsLazyPagingItems()
                    // Shadows the parameter with a State that starts as an empty list until the
                    // flow emits, so reactions render as empty before the first value.
                    val reactionsFlow = reactionsFlow.collectAsState(emptyList())

                    Column(modifier = Modifier.padding(innerPadding)) {
                        // Kept here so the send handlers can scroll the same list the LazyColumn
                        // shows.
                        val listState = rememberLazyListState()

                        // weight(1f) gives the list all the height left after the input box, which
                        // keeps the input pinned below it.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            state = listState,
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp)
                        ) {
                            // ReactionsLazyContent returns a function that is applied to this
                            // LazyListScope to add the comment items, with index 0 and the loaded
                            // state passed through.
                            ReactionsLazyContent(
                                items = pagedComments,
                                state = state,
                                onItemClick = onProfileClicked,
                                index = 0,
                                onExpandChange = onCommentReactionChanged,
                                reactionsState = reactionsFlow
                            )(this)
                        }

                        // Reads the IME bottom inset in pixels for the current density on each
                        // recomposition.
                        val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
                        AppLogger.log("Current imebottom: $imeBottom")

                        // White backing for the input row; the Box also lets the Divider be laid
                        // over the field.
                        Box(modifier = Modifier.background(Color.White)) {
                            // The draft text lives in this composition slot, so it is lost if the
                            // screen leaves the loaded branch, and each send resets it to empty.
                            val messageState = remember { mutableStateOf("") }

                            // The three 40dp minimum-height modifiers stack, and requiredSizeIn
                            // enforces the minimum even when the parent's constraints are tighter.
                            // The container color switches from idle to active as soon as the
                            // draft is non-empty; typing a single letter is enough.
                            TextField(
                                value = messageState.value,
                                onValueChange = { messageState.value = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp)
                                    .defaultMinSize(minHeight = 40.dp)
                                    .sizeIn(minHeight = 40.dp)
                                    .requiredSizeIn(minHeight = 40.dp),
                                textStyle = MaterialTheme.typography.bodyLarge,
                                leadingIcon = { CommentAuthorAvatar(state) },
                                trailingIcon = {
                                    IconButton(onClick = {
                                        onCommentSent(messageState.value)
                                        messageState.value = ""
                                        kc?.hide()
                                        coroutineScope.launch { listState.animateScrollToItem(0) }
                                    }) {
                                        // The click handler above and KeyboardActions.onSend below
                                        // run the same four steps, so any change to sending must
                                        // be made in both.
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
                                    onCommentSent(messageState.value)
                                    messageState.value = ""
                                    kc?.hide()
                                    coroutineScope.launch { listState.animateScrollToItem(0) }
                                }),
                                maxLines = 5,
                                shape = RoundedCornerShape(32.dp),
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = if (messageState.value.isEmpty()) AppColors.inputBackgroundIdle else AppColors.inputBackgroundActive,
                                    unfocusedContainerColor = if (messageState.value.isEmpty()) AppColors.inputBackgroundIdle else AppColors.inputBackgroundActive,
                                    focusedIndicatorColor = AppColors.divider,
                                    unfocusedIndicatorColor = AppColors.divider
                                )
                            )

                            // Declared after the TextField so it draws on top of it, aligned to
                            // the Box's top edge as a 1dp line between the input and the list.
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.TopCenter),
                                color = AppColors.divider,
                                thickness = 1.dp
                            )
                        }
                    }
                }
            }

        }
    )
}
