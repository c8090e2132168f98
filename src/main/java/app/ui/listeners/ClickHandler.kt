package app.ui.listeners

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.profile.saveEnabledCharts
import com.melmevio.android.ui.profile.ChartSelectorFragment
import kotlinx.coroutines.launch

/**
 * Save button of the chart selector: stores the selected chart names and goes back. Without a
 * selection (null) nothing is stored.
 */
class ClickHandler(
    private val fragment: ChartSelectorFragment,
    private val enabledCharts: MutableState<List<String>?>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = ChartSelectorFragment.viewModelOf(fragment)
        viewModel.viewModelScope.launch {
            enabledCharts.value?.let { saveEnabledCharts(viewModel, it) }
            fragment.findNavController().navigateUp()
        }
    }
}
