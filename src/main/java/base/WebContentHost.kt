/*
 * Lets subclasses start coroutines bound to the view model's lifetime.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A view model without a view state of its own, shared by an activity's screens.
 */
open class WebContentHost : ViewModel() {
    /**
     * Runs until the view model is cleared, unless it is cancelled through the returned Job.
     */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
}
