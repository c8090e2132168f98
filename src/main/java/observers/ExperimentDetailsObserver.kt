package observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.experiment.ExperimentDetailsAdapter
import app.experiment.ExperimentDetailsItem
import com.melmevio.android.R
import com.melmevio.android.ui.experiment.ExperimentDetailsFragment

/**
 * Hands each new list of header and meal items to the experiment details grid.
 */
class ExperimentDetailsObserver(
    private val fragment: ExperimentDetailsFragment
) : Observer<List<ExperimentDetailsItem>> {
    override fun onChanged(value: List<ExperimentDetailsItem>) {
        // A copy, so that the adapter diffs against the list it showed before.
        (fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ExperimentDetailsAdapter)?.submitList(value.toList())
    }
}
