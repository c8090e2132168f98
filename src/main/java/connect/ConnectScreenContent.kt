/*
 * Renders the connect screen from state, view models and callbacks held as constructor fields; the
 * instance is drawn by calling it as a composable. While uiState.isLoading is set, only
 * ConnectLoading is shown. Otherwise a column puts the top bar above either the connection sheet
 * or the invite section. The sheet's handlers wrap mainViewModel, while the invite section's
 * handlers and its effect wrap screenViewModel.
 */
package connect

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.android.ui.connect.ConnectScreenViewModel
import com.melmevio.shared.firebase.data.FriendAccessCode
import app.ui.theme.AppColors

/**
 * Content of the connect screen: a loader while loading, otherwise the top bar followed by
 * either the list of connections or the invite section.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ConnectScreenContent(
    private val uiState: ConnectMainViewState,
    private val mainViewModel: ConnectMainViewModel,
    private val screenViewModel: ConnectScreenViewModel,
    private val callbacks: ConnectScreenViewState,
    // Passed where InviteScreen takes its share-link callback.
    private val onCodeChanged: (String) -> Unit,
    private val confirmationHandler: MutableState<Boolean>,
    private val changedBits: Int,
    private val scaffoldState: ScaffoldState,
    private val onFriendCodeSelected: (FriendAccessCode) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Loading takes priority over all content.
        when {
            uiState.isLoading ->
                ConnectLoading()

            else -> Column {
                // The title comes from a shared singleton, and the actions are rebuilt from
                // uiState and mainViewModel on each recomposition.
                TopAppBar(
                    title = ConnectComposableSingletons.topBarTitle,
                    actions = ConnectTopBarActions(uiState, mainViewModel),
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.topBarBackground),
                )
                // A non-empty connection list shows the sheet; an empty list shows the title and
                // the invite screen instead.
                if (uiState.connections.isNotEmpty()) {
                    // Each handler wrapper is created inline on every recomposition and forwards
                    // to mainViewModel.
                    connectionSheet(
                        uiState = uiState,
                        carouselHandler = ConnectCarouselHandlerImpl(mainViewModel),
                        lastFoodTimeSelectedHandler = LastFoodTimeSelectedHandlerImpl(mainViewModel),
                        onReplyHandler = OnReplyHandlerImpl(mainViewModel),
                        onInstantReplyHandler = OnInstantReplyHandlerImpl(mainViewModel),
                        onOpenRequestsHandler = OnOpenRequestsHandlerImpl(mainViewModel),
                        requestsPageHandler = RequestsPageHandlerImpl(mainViewModel),
                        changed = 8,
                    )
                } else {
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        Text(
                            text = stringResource(R.string.connect_title),
                            color = AppColors.titleText,
                            style = MaterialTheme.typography.headlineLarge,
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // Keyed on screenViewModel, so the effect starts when this branch enters
                        // composition and restarts only if the view model instance changes. It
                        // runs ConnectScreenEffects in the effect's coroutine scope and forwards
                        // only non-null friend codes to onFriendCodeSelected.
                        LaunchedEffect(
                            screenViewModel,
                            { ConnectScreenEffects(this, screenViewModel, scaffoldState) { it?.let(onFriendCodeSelected) } },
                        )
                        // Sets the confirmation state to true when invoked.
                        val onShowChipSheet: () -> Unit = remember(confirmationHandler) {
                            { confirmationHandler.value = true }
                        }
                        // The arguments are positional, so their order must match InviteScreen's
                        // parameters. The last lambda copies the given text to the clipboard using
                        // the held context.
                        InviteScreen(
                            callbacks,
                            ConnectCodeAddedHandlerImpl(screenViewModel),
                            FriendCodeSelectedHandlerImpl(screenViewModel),
                            onCodeChanged,
                            AddFriendHandlerImpl(screenViewModel),
                            ShareCodeHandlerImpl(screenViewModel),
                            onShowChipSheet,
                            { screenViewModel.copyToClipboard(context, it) },
                        )
                    }
                }
            }
        }
    }
}
