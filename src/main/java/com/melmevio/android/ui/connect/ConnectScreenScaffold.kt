/*
 * Composes the add-connection screen from the fragment's view model and wires its side effects.
 * ConnectScreenScaffold draws the invite section inside a Scaffold and owns the showDialog flag.
 * The reset button sets that flag; ResetCodeDialog reads and clears it. ConnectAddCollector runs
 * in a coroutine scope the caller provides and hands ConnectScreenEffects the scaffold for
 * messages and a callback that navigates with a found access code.
 */
package com.melmevio.android.ui.connect

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import app.reminder.navigateSafely
import connect.ConnectComposables
import connect.ConnectDismissContent
import connect.ConnectNavActions
import connect.ConnectScreenContent2
import connect.ConnectScreenEffects
import connect.ConnectScreenRetryAction
import connect.DismissVisibilityAction
import connect.FriendIndexHandler
import connect.FriendRemovalHandler
import connect.InviteScreen
import connect.SearchQueryHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The add-connection screen: the invite section, and the confirmation before the friend code is
 * reset.
 */
@Composable
internal fun ConnectScreenScaffold(fragment: ConnectAddFragment, scaffoldState: ScaffoldState) {
    val viewModel = fragment.viewModel
    // Every new state from the view model recomposes the screen.
    val state by viewModel.state.collectAsState()
    // remember keeps the flag across recompositions but not across a configuration change, so an
    // open dialog closes on rotation.
    val showDialog = remember { mutableStateOf(false) }
    Scaffold(scaffoldState = scaffoldState) { padding ->
        androidx.compose.foundation.layout.Box(Modifier.padding(padding)) {
            InviteScreen(
                state,
                FriendRemovalHandler(viewModel),
                FriendIndexHandler(viewModel),
                ShareInviteLinkAction(fragment),
                SearchQueryHandler(viewModel),
                ConnectScreenRetryAction(viewModel),
                { showDialog.value = true },
                { viewModel.copyToClipboard(fragment.requireContext(), it) },
            )
        }
    }
    // Composed outside the Scaffold, so it reads the same flag the reset lambda sets and shows
    // nothing while the flag is false.
    ResetCodeDialog(viewModel, showDialog)
}

/**
 * The confirmation before the friend code is reset, shown while showDialog is true.
 */
@Composable
internal fun ResetCodeDialog(viewModel: ConnectScreenViewModel, showDialog: MutableState<Boolean>) {
    if (showDialog.value) {
        // The dismiss request and both buttons receive showDialog so they can hide the dialog; the
        // confirm content also gets the view model.
        AlertDialog(
            onDismissRequest = DismissVisibilityAction(showDialog),
            confirmButton = ConnectScreenContent2(viewModel, showDialog),
            dismissButton = ConnectDismissContent(showDialog),
            title = ConnectComposables.`lambda-5`,
            text = ConnectComposables.`lambda-6`,
        )
    }
}

/**
 * Shows the screen's messages on the scaffold and opens the connect-with-friend screen for a found
 * access code.
 */
internal fun CoroutineScope.ConnectAddCollector(fragment: ConnectAddFragment, scaffoldState: ScaffoldState) {
    ConnectScreenEffects(this, fragment.viewModel, scaffoldState) { accessCode ->
        fragment.findNavController().navigateSafely(ConnectNavActions.ConnectToFriendNavAction(accessCode, null))
    }
}
