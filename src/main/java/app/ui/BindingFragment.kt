package app.ui

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melmevio.android.ui.friends.FriendsFragment
import k4.c0_2
import k4.q0_2
import v6.h_2
import v6.j_2

/**
 * Fragment whose view comes from a ViewBinding and whose status bar appearance is set again on
 * every resume.
 */
abstract class BindingFragment<VS : Any, VM : j_2<VS>, VB : ViewBinding> : h_2<VS, VM>() {

    protected lateinit var viewBinding: VB
        private set

    /**
     * Returns an inflate function taking inflater, parent and attachToParent; called once per
     * onCreateView.
     */
    abstract fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = createBinding().invoke(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        if (shouldAdjustStatusBar()) {
            view?.let { view ->
                // Before API 30 the controller is built from the window of the activity hosting the view
                val windowInsetsController: q0_2? = if (Build.VERSION.SDK_INT < 30) {
                    var context = view.context
                    var controller: q0_2? = null
                    // Walks the ContextWrapper chain to the hosting Activity; the controller stays
                    // null if none is found or it has no window.
                    while (context is ContextWrapper) {
                        if (context is Activity) {
                            val window = context.window
                            if (window != null) {
                                controller = q0_2(window, view)
                            }
                            break
                        }
                        context = context.baseContext
                    }
                    controller
                } else {
                    c0_2.o_2.b(view)
                }
                if (windowInsetsController != null) {
                    val isLight = isLightStatusBar()
                    // Writes the appearance only when it differs from the current value.
                    if (isLight != windowInsetsController.a()) {
                        windowInsetsController.a.d(isLight)
                    }
                }
            }
        }
    }

    /**
     * Light only for FriendsFragment unless a subclass overrides it.
     */
    open fun isLightStatusBar(): Boolean {
        return this is FriendsFragment
    }

    open fun shouldAdjustStatusBar(): Boolean {
        return true
    }

}
