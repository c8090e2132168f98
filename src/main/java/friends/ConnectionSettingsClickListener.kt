/*
 * One listener type serves two views, told apart by kind. Either way, a click only sends one
 * action to the fragment's view model, and the view model decides what follows.
 */
package friends

import android.view.View
import app.ui.NavigateBackAction
import com.melmevio.android.ui.friends.detail.ConnectionSettingsDialogFragment
import com.melmevio.android.ui.friends.detail.ConnectionSettingsDialogViewModel

/**
 * Kind 0 is the toolbar's navigation action, which goes back; any other kind is the disconnect
 * button, which confirms the result.
 */
class ConnectionSettingsClickListener(
    private val fragment: ConnectionSettingsDialogFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind other than 0, such as 1, sends the confirm action.
        fragment.requireViewModel().sendEvent(
            if (kind == 0) NavigateBackAction else ConnectionSettingsDialogViewModel.ConfirmResultAction
        )
    }
}
