/*
 * Base for preference screens driven by a view model. onCreate asks the subclass for the view
 * model and sends both of its event streams to handleEvent. onViewCreated then feeds each view
 * state to render.
 */
package app.settings.jobs

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import base.BaseViewModel
import base.UiEvent
import timber.log.Timber

/**
 * Preference screen bound to a view model, with the hooks of app.ui.ViewModelFragment: renders the
 * view model's states and logs events it does not handle.
 */
abstract class PreferenceViewModelFragment<VS : Any, VM : BaseViewModel<VS>> : PreferenceFragmentCompat() {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    protected abstract fun createViewModel(): VM

    open fun render(viewState: VS) {}

    /**
     * By default every event goes to onUnhandledEvent; subclasses override this method for the
     * events they take.
     */
    open fun handleEvent(event: UiEvent) = onUnhandledEvent(event)

    protected open fun onUnhandledEvent(event: UiEvent) {
        Timber.tag("PreferenceViewModelFragment ($this)").d("Unhandled event: $event")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        viewModel.events.b(this) { handleEvent(it) }
        viewModel.queuedEvents.b(this) { handleEvent(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the render calls to the current view's lifecycle
        // rather than the fragment's.
        viewModel.viewStates.observe(viewLifecycleOwner) { render(it) }
    }
}
