/*
 * Keeps one MutableStateFlow of view state, exposed as LiveData for rendering, plus two event
 * streams that sendEvent chooses between by event type. Every state setter and alias writes the
 * same flow, and every event alias calls sendEvent. execute launches in viewModelScope, so its
 * coroutines are cancelled when the view model is cleared, and it can refuse an overlapping
 * blocking launch.
 */
package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import co.bridato.rainbowcake.internal.livedata.MutableLiveDataCollectionImpl
import co.bridato.rainbowcake.internal.livedata.SingleShotLiveData
import co.bridato.rainbowcake.internal.livedata.f_2
import co.bridato.rainbowcake.internal.livedata.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: holds the view state that the fragment renders and sends it
 * events, and runs coroutines in the view model's scope.
 */
abstract class BaseViewModel<VS : Any>(initialState: VS) : ViewModel() {

    /**
     * StateFlow skips a value equal to the current one, so setting an equal state triggers no new
     * render; the LiveData that asLiveData makes from it gives a new observer the latest state
     * first.
     */
    @JvmField
    val state = MutableStateFlow(initialState)

    /** The view state as the fragment observes it. */
    internal val viewStates: LiveData<VS> = state.asLiveData()

    val currentState: VS get() = state.value

    fun currentState(): VS = state.value

    fun stateOf(): VS = state.value

    var viewState: VS
        get() = state.value
        set(value) {
            state.value = value
        }

    /**
     * Delegates to viewState through its property reference, so reading or writing it reads or
     * writes state.
     */
    var loadState: VS by this::viewState

    fun setState(newState: VS) {
        state.value = newState
    }

    fun updateState(newState: VS) = setState(newState)

    fun update(newState: VS) = setState(newState)

    fun setLoadingState(newState: VS) = setState(newState)

    fun setItem(newState: VS) = setState(newState)

    internal val events: f_2<UiEvent> = MutableLiveDataCollectionImpl { SingleShotLiveData() }

    internal val queuedEvents: f_2<UiEventWithData> = MutableLiveDataCollectionImpl { g_2() }

    fun sendEvent(event: UiEvent) {
        if (event is UiEventWithData) queuedEvents.a(event) else events.a(event)
    }

    fun postEvent(event: UiEvent) = sendEvent(event)

    fun sendUiEvent(event: UiEvent) = sendEvent(event)

    fun dispatch(event: UiEvent) = sendEvent(event)

    fun emit(event: UiEvent) = sendEvent(event)

    fun send(event: UiEvent) = sendEvent(event)

    fun post(event: UiEvent) = sendEvent(event)

    fun emitEvent(event: UiEvent) = sendEvent(event)

    fun onAction(event: UiEvent) = sendEvent(event)

    fun sendAction(event: UiEvent) = sendEvent(event)

    fun submitAction(event: UiEvent) = sendEvent(event)

    fun sendViewEvent(event: UiEvent) = sendEvent(event)

    fun onEvent(event: UiEvent) = sendEvent(event)

    fun trySendUiEvent(event: UiEvent) = sendEvent(event)

    fun emitValidationError(event: UiEvent) = sendEvent(event)

    private var blockingJob: Job? = null

    /**
     * Launches [block] in the view model's scope. A blocking call is dropped while an earlier blocking
     * one still runs.
     */
    fun execute(blocking: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job? {
        // blockingJob starts null, so the first blocking call always launches; once that job
        // completes or is cancelled, isActive is false and the next blocking call launches.
        // Non-blocking calls neither check nor replace blockingJob.
        if (blocking && blockingJob?.isActive == true) return null
        val job = viewModelScope.launch(block = block)
        if (blocking) blockingJob = job
        // Returns null only for a dropped blocking call.
        return job
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) = execute(false, block)

    fun launchLogger(block: suspend CoroutineScope.() -> Unit) = execute(false, block)

    fun launchSafely(block: suspend CoroutineScope.() -> Unit) = execute(false, block)

    fun launchRequest(blocking: Boolean = false, block: suspend CoroutineScope.() -> Unit) = execute(blocking, block)

    fun launchTask(blocking: Boolean, block: suspend CoroutineScope.() -> Unit) = execute(blocking, block)
}
