package app.ui

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import comingsoon.InsetsHandler
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.BaseViewModel

/**
 * Base fragment class that provides generic functionality for [BaseViewModel]s.
 *
 * @param VM The type of your [BaseViewModel].
 * @param VS The type of the view state.
 * @param VB The type of your [ViewBinding].
 */
abstract class InsetsFragment<VS : Any, VM : BaseViewModel<VS>, VB : ViewBinding> :
    BindingFragment<VS, VM, VB>() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets InsetsHandler as the root view's only insets listener and replaces any earlier one.
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsHandler(this))
    }


    /**
     * Defaults to false, so this fragment claims no insets unless a subclass overrides it.
     */
    open fun consumeInsets(insets: WindowInsetsCompat): Boolean =
        onApplyWindowInsets(insets)

    open fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean = applyWindowInsets(insets)

    open fun applyWindowInsets(insets: WindowInsetsCompat): Boolean = false

    companion object {
        const val NONE = 0
    }

}
