/*
 * One OnClickListener type for many screens. Each secondary constructor builds a lambda over its
 * arguments and passes it to the private primary constructor, and onClick only runs that lambda
 * with the clicked view. Arguments are captured when the listener is made, while view models and
 * state are read when the click happens. Coroutine work is launched on the relevant view model,
 * not tied to the view.
 */
package app.ui.listeners

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.mealdetail.ActivityTypeAdapter
import app.mealdetail.LiquidSelectorAdapter
import app.mealdetail.SubTypeSelectedCoroutine
import app.model.Entry
import app.model.FavouriteFood
import app.profile.saveEnabledCharts
import app.timeline.MealSeparator
import app.ui.listeners2.FavoritesAdapter
import app.ui.listeners2.onItemActionClicked
import com.google.android.material.timepicker.MaterialTimePicker
import com.melmevio.android.ui.capture.CapturePathAndDateFragment
import com.melmevio.android.ui.profile.ChartSelectorFragment
import com.melmevio.shared.firebase.data.ActivitySubType
import kotlinx.coroutines.launch

/**
 * Click listener of several lists and screens; the constructor used decides what a click does.
 */
class ClickHandler private constructor(private val action: (View) -> Unit) : View.OnClickListener {

    /** Day recap button of a timeline day separator: opens the recap of the separator's day. */
    constructor(onTorleVanClick: (Entry) -> Unit, separator: MealSeparator) :
        this({ separator.entry?.let(onTorleVanClick) })

    /** A liquid row: makes its kind the entry's subtype. */
    constructor(liquid: ActivitySubType, adapter: LiquidSelectorAdapter) :
        this({ adapter.viewModel.launch { SubTypeSelectedCoroutine(adapter.viewModel, liquid)() } })

    /** An activity row: makes its kind the entry's subtype. */
    constructor(activity: ActivitySubType, adapter: ActivityTypeAdapter) :
        this({ adapter.viewModel.launch { SubTypeSelectedCoroutine(adapter.viewModel, activity)() } })

    /** The time picked for a new meal: the screen's date and time take it. */
    constructor(fragment: CapturePathAndDateFragment, timePicker: MaterialTimePicker) :
        this({
            val viewModel = fragment.viewModel
            // Only the hour and minute change; the day stays. For example, a dateTime at 08:15
            // with the picker at 19:40 becomes 19:40 on the same day. The labels are refreshed
            // only when a photo is loaded (UriLoaded); while loading, only dateTime changes.
            viewModel.dateTime = viewModel.dateTime.withHour(timePicker.hour).withMinute(timePicker.minute)
            (viewModel.currentState as? UriLoaded)?.let(viewModel::applyDateTime)
        })

    /** The delete button of a favorite photo marked for deletion. */
    constructor(adapter: FavoritesAdapter, item: FavouriteFood) :
        this({ adapter.viewModel.launch { adapter.viewModel.onItemActionClicked(item) } })

    /**
     * Save button of the chart selector: stores the selected chart names and goes back. Without a
     * selection (null) nothing is stored.
     */
    constructor(fragment: ChartSelectorFragment, enabledCharts: MutableState<List<String>?>) :
        this({
            val viewModel = ChartSelectorFragment.viewModelOf(fragment)
            // Saving runs in viewModelScope, and navigateUp runs only after it returns, so the
            // screen closes once the selection is stored.
            viewModel.viewModelScope.launch {
                // A null selection skips saving, but the screen still goes back.
                enabledCharts.value?.let { saveEnabledCharts(viewModel, it) }
                fragment.findNavController().navigateUp()
            }
        })

    /**
     * Every click runs the lambda chosen at construction; the listener keeps no other state.
     */
    override fun onClick(view: View) = action(view)
}
