/*
 * onCreate builds the view model and routes both of its event streams to handleEvent, whose
 * default passes them to handleEffect, which only logs. onCreateView inflates layoutId, and
 * onViewCreated starts rendering states bound to the view's lifecycle, so a recreated view renders
 * the latest state again.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * Bottom sheet dialog bound to a view model, like app.ui.ViewModelFragment for screens: its view is
 * inflated from [layoutId], it renders the view model's states and handles its events.
 */
abstract class ViewModelHost<VS : Any, VM : BaseViewModel<VS>> : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    fun requireViewModel(): VM = viewModel

    protected abstract fun createViewModel(): VM

    /**
     * Subclasses override this with the layout that onCreateView inflates without attaching it to
     * container.
     */
    open val layoutId: Int = 0

    open fun renderState(state: VS) {}

    open fun handleEvent(event: UiEvent) = handleEffect(event)

    open fun handleEffect(effect: UiEvent) {
        Timber.tag("ViewModelHost ($this)").d("Unhandled event: $effect")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        viewModel.events.b(this) { handleEvent(it) }
        viewModel.queuedEvents.b(this) { handleEvent(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewStates.observe(viewLifecycleOwner) { renderState(it) }
    }
}
