package connect

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * The button's click passes false to updateState for showDialog.
 */
internal fun ConnectDismissContent(showDialog: MutableState<Boolean>): @Composable () -> Unit =
    {
        // Reuse the remembered click action while the dialog state stays the same. A new action
        // is needed when showDialog changes because the old one captured the previous state
        // object.
        val onClick = remember(showDialog) { HideDialogAction(showDialog) }
        Button(onClick, content = ConnectComposables.`lambda-4`)
    }
