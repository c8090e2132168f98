/*
 * Produces a button whose click action comes from ConnectLaunchAction with the view model and
 * dialog state; the action is rebuilt on every composition.
 */
package connect

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melmevio.android.ui.connect.ConnectScreenViewModel

internal fun ConnectScreenContent2(
    viewModel: ConnectScreenViewModel,
    showDialog: MutableState<Boolean>
): @Composable () -> Unit =
    {
        val onClick4: Function0<Unit> = ConnectLaunchAction(viewModel, showDialog)
        Button(onClick4, content = ConnectComposables.`lambda-3`)
    }
