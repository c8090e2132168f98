package app.ui

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.preference.b_2
import k4.q0_2
import v6.a_2
import v6.j_2

/**
 * Base fragment bound to a view model: renders its view states and logs events it does not handle.
 *
 * @param VS view state handled by the fragment
 * @param VM view model handled by the fragment
 */
abstract class ViewModelFragment<VS : Any, VM : j_2<VS>> : b_2() {


    protected var animationResId: Int? = null

    protected lateinit var viewModel: VM

    protected abstract fun createViewModel(): VM

    protected abstract fun render(viewState: VS)

    protected open fun onUnhandledEvent(event: a_2) {
        // Logs under this fragment's name; no other handling happens here.
        os.a_2.a.k(lazyName)
        os.a_2.a.a("Unhandled event: $event")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = createViewModel()

        // Both streams are observed with this fragment as owner and fall back to logging via
        // onUnhandledEvent.
        viewModel.e.b(this) { onUnhandledEvent(it) }
        viewModel.g.b(this) { onUnhandledEvent(it) }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A null id keeps the default transition for this fragment.
        val animResId = animationResId ?: return null

        // NO_ANIMATION (0) is never a valid resource id, so it yields an instant animation instead
        // of a resource load.
        val animation = when (animResId) {
            NO_ANIMATION -> ZeroDurationAnimation()
            else -> AnimationUtils.loadAnimation(context, animResId)
        }

        // Cleared after use so a set id applies to one transition only.
        animationResId = null
        return animation
    }

    override fun onResume() {
        super.onResume()

        // Forces the same appearance flag BindingFragment compares against isLightStatusBar to
        // true on each resume.
        activity?.window?.let { w -> view?.let { v -> q0_2(w, v) } }?.apply {
            if (!a()) {
                a.d(true)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so rendering stops with the view while the onCreate
        // observers keep running.
        viewModel.c_4.f(viewLifecycleOwner) { render(it) }

    }

    /**
     * Built on first unhandled event; LazyThreadSafetyMode.NONE adds no synchronisation.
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
