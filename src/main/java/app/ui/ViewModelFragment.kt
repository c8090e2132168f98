/*
 * Creates the view model in onCreate and sends both of its event streams into handleEvent, then
 * renders view states once the view exists. Rendering and event handling are chains of open
 * methods, so a subclass overrides the level it needs. It also applies a one-shot transition
 * animation and forces light status bar icons on resume.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import base.UiEvent
import timber.log.Timber

/**
 * Base fragment bound to a view model: renders its view states and logs events it does not handle.
 *
 * @param VS view state handled by the fragment
 * @param VM view model handled by the fragment
 */
abstract class ViewModelFragment<VS : Any, VM : BaseViewModel<VS>> : Fragment() {


    /**
     * Used by the next onCreateAnimation and then cleared. Null keeps the default animation, and
     * NO_ANIMATION selects a zero-length one.
     */
    protected var animationResId: Int? = null

    lateinit var viewModel: VM

    protected abstract fun createViewModel(): VM

    /**
     * A fragment without a component of its own builds its view model with its activity's factory,
     * which hands the view model its dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: super.defaultViewModelProviderFactory

    /**
     * render passes to renderState and then to the empty renderViewState; an override that skips
     * super ends the chain there.
     */
    open fun render(viewState: VS) = renderState(viewState)

    open fun renderState(state: VS) = renderViewState(state)

    open fun renderViewState(viewState: VS) {}

    /**
     * Events pass through onEvent and onUiEvent to onUnhandledEvent, which only logs them.
     */
    open fun handleEvent(event: UiEvent) = onEvent(event)

    open fun onEvent(event: UiEvent) = onUiEvent(event)

    open fun onUiEvent(event: UiEvent) = onUnhandledEvent(event)

    fun sendEvent(event: UiEvent) = viewModel.sendEvent(event)

    protected open fun onUnhandledEvent(event: UiEvent) {
        Timber.tag(lazyName).d("Unhandled event: $event")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the subscriptions below, which need it. Reading viewModel before onCreate
        // throws because it is lateinit.
        viewModel = createViewModel()

        viewModel.events.b(this) { handleEvent(it) }
        viewModel.queuedEvents.b(this) { handleEvent(it) }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val animResId = animationResId ?: return null

        val animation = when (animResId) {
            NO_ANIMATION -> ZeroDurationAnimation()
            else -> AnimationUtils.loadAnimation(context, animResId)
        }

        animationResId = null
        return animation
    }

    override fun onResume() {
        super.onResume()

        // Sets light status bar icons only when they are not already set. BindingFragment's
        // onResume runs after this and may clear them again.
        activity?.window?.let { w -> view?.let { v -> WindowInsetsControllerCompat(w, v) } }?.apply {
            if (!isAppearanceLightStatusBars) {
                isAppearanceLightStatusBars = true
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the view's lifecycle, so a destroyed view stops receiving states and a recreated
        // view subscribes again.
        viewModel.viewStates.observe(viewLifecycleOwner) { render(it) }

    }

    /**
     * Built once on first use, with no locking.
     */
    private val lazyName: String by lazy(LazyThreadSafetyMode.NONE) {
        "RainbowCakeFragment ($this)"
    }

    class ZeroDurationAnimation : Animation() {
        init {
            duration = 0
        }
    }

    internal companion object {
        const val NO_ANIMATION = 0
    }
}
