/*
 * Hosts a chart selector screen by inflating a layout with a toolbar and a Compose view, and
 * filling the Compose view with content built from this fragment. After the view is created, it
 * registers a window-insets handler on it. The view model is scoped to this fragment and exposed
 * through viewModelOf, and the binding is kept in a nullable field read through viewBinding.
 */
package com.melmevio.android.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.google.android.material.composethemeadapter.MdcTheme
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentChartSelectorBinding
import comingsoon.InsetsHandler
import app.ui.listeners.ShortcutClickListener
import app.profile.BaseChartSelectorFragment

class ChartSelectorFragment : BaseChartSelectorFragment() {

    private val viewModel by viewModels<ChartSelectorViewModel>()
    /**
     * Set at the end of onCreateView, and the viewBinding getter throws NullPointerException
     * through !! if it is read before then.
     */
    private var binding: FragmentChartSelectorBinding? = null

    /**
     * The binding of the current view; only valid between onCreateView and the view's end.
     */
    val viewBinding: FragmentChartSelectorBinding get() = binding!!

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * The viewModels delegate creates the view model on first access, so the first call must
         * come once the fragment is attached.
         */
        fun viewModelOf(fragment: ChartSelectorFragment): ChartSelectorViewModel = fragment.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chart_selector, container, false)
        val viewBinding =
            FragmentChartSelectorBinding
                .bind(view)
                .apply {
                    toolbar.title = getString(R.string.seven_day_overview)
                    composeView.setContent {
                        MdcTheme {
                            Surface {
                                // ChartSelectorContentLambda is built from this fragment, and its
                                // result is invoked right away inside the Surface.
                                ChartSelectorContentLambda(this@ChartSelectorFragment)()
                            }
                        }
                    }
                    // If the fragment is detached, activity is null and the tap does nothing.
                    // The save button gets its listener from the Compose content, which holds the
                    // selection.
                    toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
                }
        // It is stored only after the title, content and listener are in place, so viewBinding is
        // fully set up whenever it is non-null.
        this.binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here because the view exists only from this point, and InsetsHandler receives
        // the insets dispatched to the root view.
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsHandler(this))
    }
}
