/*
 * Saves one switch of the connection settings dialog into the connection repository. The switch is
 * keyed by the notifications document of the loaded state.
 */
package friends

import android.widget.CompoundButton
import app.domain.MessageSwitchContinuation
import app.domain.mealSwitchCheckedCoroutine
import com.melmevio.android.ui.friends.detail.ConnectionSettingsDialogFragment

/**
 * Writes a switch of the connection settings dialog for the friend of the loaded state: kind 0 is
 * the meals switch, any other kind the messages switch.
 */
class ConnectionSettingsCheckedListener(
    private val fragment: ConnectionSettingsDialogFragment,
    private val state: SettingsLoaded,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.requireViewModel()
        val documentId = state.notifications.documentId
        if (kind == 0) {
            // The meals switch calls its coroutine helper directly, while the messages switch runs
            // its continuation inside a coroutine launched by the view model. Both get the same
            // repository, document id and new checked value.
            mealSwitchCheckedCoroutine(viewModel.connectionRepository, documentId, isChecked)
        } else {
            viewModel.launch { MessageSwitchContinuation(viewModel.connectionRepository, documentId, isChecked)() }
        }
    }
}
