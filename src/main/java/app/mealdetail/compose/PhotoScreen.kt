/*
 * Builds a photo detail screen in Compose. PhotoDetailScreen wraps a Scaffold whose top bar has a
 * back button; once the state is PhotoDetailLoaded, the bar also shows actions from
 * CenterTopBarNavigation. While loading, the body stays empty. Once loaded, it measures a
 * LazyColumn and passes the list state, that measured height, the keyboard controller, the IME
 * insets and every callback to FriendListLazyContent through photoDetailItems. ActionButton and
 * BottomActionBar are separate pieces: a pill toggle that reports the inverse of its selection,
 * and a description panel with Cancel and Save rows.
 */
package app.mealdetail.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.model.FoodEntry
import app.ui.theme.AppColors
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.WindowInsets
import com.melmevio.shared.firebase.data.FriendListItem
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun PhotoDetailScreen(
    state: NavButtonHolder,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    navigateBackCallback: () -> Unit,
    onChipPressedCallback: (String, String, String, String, Boolean) -> Unit,
    onCustomizeQAPressed: () -> Unit,
    onMorePressed: () -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onDeletePhotoPressed: (FoodEntry) -> Unit,
    onFavoritePhotoPressed: (FoodEntry) -> Unit,
    onChangePathPhotoPressed: (FoodEntry) -> Unit,
    onReactionChanged: (Boolean) -> Unit,
    onCommentsPressed: () -> Unit,
    onProfileClicked: (FriendListItem) -> Unit
) {
    // These are remembered above the state switch, so the same scope and scroll position stay in
    // place when the state moves from loading to loaded and on later recompositions.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // This is nullable when no software keyboard controller is available, and it is passed on as
    // is.
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {},
                modifier = Modifier.shadow(1.dp),
                navigationIcon = {
                    IconButton(onClick = navigateBackCallback) {
                        // A null contentDescription gives the back icon no spoken label of its
                        // own.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (state is PhotoDetailLoaded) {
                        // CenterTopBarNavigation returns a function that is applied to the actions
                        // row scope through (this). The 0 is forwarded unchanged.
                        CenterTopBarNavigation(state, onMorePressed, 0)(this)
                    }
                }
            )
        }
    ) { paddingValues ->
        val imeInsets = LocalWindowInsets.current.ime
        val screenHeight = LocalConfiguration.current.screenHeightDp
        // The loading state draws nothing, and only the loaded state builds the list.
        when (state) {
            is PhotoDetailLoading -> Unit
            is PhotoDetailLoaded -> {
                // Measured height of the list, handed to its items
                val listHeight = remember { mutableStateOf(0) }
                // onSizeChanged stores the list's pixel height in listHeight whenever layout
                // changes its size. Items that read that state recompose with the real height
                // after the first layout instead of keeping the initial 0.
                LazyColumn(
                    modifier = Modifier
                        .padding(paddingValues)
                        .onSizeChanged { listHeight.value = it.height },
                    state = listState
                ) {
                    // The items are emitted through the LazyListScope extension below, and every
                    // callback is forwarded unchanged.
                    photoDetailItems(
                        state = state,
                        listState = listState,
                        listHeight = listHeight,
                        imeInsets = imeInsets,
                        coroutineScope = coroutineScope,
                        keyboardController = keyboardController,
                        navigateBackCallback = navigateBackCallback,
                        onChipPressedCallback = onChipPressedCallback,
                        onCustomizeQAPressed = onCustomizeQAPressed,
                        onDescriptionChanged = onDescriptionChanged,
                        onDeletePhotoPressed = onDeletePhotoPressed,
                        onFavoritePhotoPressed = onFavoritePhotoPressed,
                        onChangePathPhotoPressed = onChangePathPhotoPressed,
                        onReactionChanged = onReactionChanged,
                        onCommentsPressed = onCommentsPressed,
                        onProfileClicked = onProfileClicked
                    )
                }
            }
        }
        // This comes after the state switch inside the same content lambda, so the indicator is
        // composed after the list. It appears only for a loaded state whose isProcessing is true.
        if (state is PhotoDetailLoaded && state.isProcessing) {
            ProcessingIndicator()
        }
    }
}



/** The loaded photo detail's list items, in FriendListLazyContent's order. */
private fun LazyListScope.photoDetailItems(
    state: NavButtonHolder, listState: LazyListState, listHeight: MutableState<Int>, imeInsets: WindowInsets.Type,
    coroutineScope: CoroutineScope, keyboardController: SoftwareKeyboardController?, navigateBackCallback: () -> Unit,
    onChipPressedCallback: (String, String, String, String, Boolean) -> Unit, onCustomizeQAPressed: () -> Unit,
    onDescriptionChanged: (String) -> Unit, onDeletePhotoPressed: (FoodEntry) -> Unit,
    onFavoritePhotoPressed: (FoodEntry) -> Unit, onChangePathPhotoPressed: (FoodEntry) -> Unit,
    onReactionChanged: (Boolean) -> Unit, onCommentsPressed: () -> Unit, onProfileClicked: (FriendListItem) -> Unit
) = FriendListLazyContent(
    state, onProfileClicked, onDeletePhotoPressed, onFavoritePhotoPressed, onChangePathPhotoPressed, coroutineScope,
    onReactionChanged, 0, onCommentsPressed, keyboardController, onDescriptionChanged, 0, imeInsets, listHeight, listState,
    onCustomizeQAPressed, onChipPressedCallback, navigateBackCallback
)(this)

/**
 * A pill toggle whose caller owns the selection. A click reports the opposite of isSelected, so a
 * selected button calls onPressed(false) and an unselected one calls onPressed(true). The disabled
 * colors match the enabled ones, so turning isEnabled off keeps the look but ignores clicks.
 */
@Composable
fun ActionButton(title: String, isSelected: Boolean, isCompact: Boolean, isEnabled : Boolean = true, onPressed : (Boolean) -> Unit) {
    Button(
        contentPadding = if (isCompact) PaddingValues(4.dp, 4.dp, 4.dp, 4.dp) else PaddingValues(12.dp, 4.dp, 12.dp, 4.dp),
        colors = if (isSelected) {
            // The selected look uses the surface color with white content.
            ButtonDefaults.buttonColors(
                containerColor = AppColors.surface,
                contentColor = Color.White,
                disabledContainerColor = AppColors.surface,
                disabledContentColor = Color.White
            )
        } else {
            // The unselected look uses the primary color with background-colored content.
            ButtonDefaults.buttonColors(
                containerColor = AppColors.primary,
                contentColor = AppColors.background,
                disabledContainerColor = AppColors.primary,
                disabledContentColor = AppColors.background
            )
        },
        shape = CircleShape,
        enabled = isEnabled,
        onClick = {
            onPressed(!isSelected)
        }
    ) {
        // The compact variant also has tighter padding: 4dp on every side, against 12dp
        // horizontally and 4dp vertically otherwise.
        if (isCompact) {
            Text(text = title, style = MaterialTheme.typography.labelLarge)
        } else {
            Text(text = title, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * All three callbacks default to no-ops, so callers can wire only the ones they need.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BottomActionBar(
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onSave: () -> Unit = {}
) {
    // The pieces stack vertically in this order: a titled app bar, then the Cancel row, then the
    // Save row.
    Column {
        TopAppBar(
            title = { Text("Description") },
            navigationIcon = {
                IconButton(onClick = onClick) {
                    // The close icon triggers onClick, which is separate from onDismiss on the
                    // Cancel row.
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        )
        // The clickable modifier makes the whole row the touch target for onDismiss.
        ListItem(
            modifier = Modifier.clickable { onDismiss() },
            text = { Text("Cancel") }
        )
        // The Save row triggers onSave. Like Cancel, it passes no value, so the caller must hold
        // any edited description itself.
        ListItem(
            modifier = Modifier.clickable { onSave() },
            text = { Text("Save") }
        )
    }
}
