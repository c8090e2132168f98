/*
 * Adds view binding to the view-model fragment. The binding is inflated in onCreateView from
 * whichever of createBinding or bindingInflater a subclass overrides, and its root becomes the
 * fragment's view. On each resume it sets the light status bar flag from isLightStatusBar. It runs
 * after the parent's onResume, so its value replaces the one the parent has just forced to true.
 */
package app.ui

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import base.BaseViewModel
import com.melmevio.android.ui.friends.FriendsFragment

abstract class BindingFragment<VS : Any, VM : BaseViewModel<VS>, VB : ViewBinding> : ViewModelFragment<VS, VM>() {

    /**
     * Set only in onCreateView; reading it, or binding, before then throws because it is lateinit.
     */
    lateinit var viewBinding: VB
        private set

    val binding: VB get() = viewBinding

    /**
     * Defaults to bindingInflater, which in turn defaults back to this method, so a subclass that
     * overrides neither makes the two call each other until the stack overflows.
     */
    open fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> VB = bindingInflater

    /** The same inflate function as a property; a subclass overrides one of the two. */
    open val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB get() = createBinding()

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
                val windowInsetsController: WindowInsetsControllerCompat? = if (Build.VERSION.SDK_INT < 30) {
                    // Walks the ContextWrapper chain to the first Activity and stops there even if
                    // that Activity's window is null, which leaves the controller null and skips
                    // the update.
                    var context = view.context
                    var controller: WindowInsetsControllerCompat? = null
                    while (context is ContextWrapper) {
                        if (context is Activity) {
                            val window = context.window
                            if (window != null) {
                                controller = WindowInsetsControllerCompat(window, view)
                            }
                            break
                        }
                        context = context.baseContext
                    }
                    controller
                } else {
                    ViewCompat.getWindowInsetsController(view)
                }
                if (windowInsetsController != null) {
                    val isLight = isLightStatusBar()
                    if (isLight != windowInsetsController.isAppearanceLightStatusBars) {
                        windowInsetsController.isAppearanceLightStatusBars = isLight
                    }
                }
            }
        }
    }

    open fun isLightStatusBar(): Boolean {
        return this is FriendsFragment
    }

    open fun shouldAdjustStatusBar(): Boolean {
        return true
    }

}
