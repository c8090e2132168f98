package connect

import com.melmevio.android.ui.connect.ConnectScreenViewModel
import kotlin.jvm.internal.Lambda

internal class ConnectScreenRetryAction(
    private val model: ConnectScreenViewModel,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // Each invoke starts a new addConnectionClicked run bound to the same model.
        model.launch { addConnectionClicked(model) }
    }
}
