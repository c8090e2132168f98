/*
 * Hosts a Compose comment screen inside a fragment. It inflates a two-view binding, sets the
 * composable content on its second view, and returns the first view as the fragment's root. A
 * comment sheet state is remembered for the composition and reset once when the content first
 * composes.
 */
package com.melmevio.android.ui.mealdetail.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.binding.ComposeOnlyBinding
import com.melmevio.android.app.mealdetail.compose.ComposeOnlyFragment
import app.ui.theme.AppSurface
import sheet.rememberCommentSheetState

class MealCommentFragment : ComposeOnlyFragment() {
    /**
     * The viewModels() delegate scopes this to the fragment, so it survives configuration changes.
     */
    val viewModel: MealCommentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeOnlyBinding.inflate(inflater, container, false).apply {
            (secondView as ComposeView).setContent {
                val commentSheetState = rememberCommentSheetState()
                
                // The effect is keyed on Unit, so the reset runs once per entry into composition
                // rather than on every recomposition.
                LaunchedEffect(Unit) {
                    commentSheetState.reset()
                }
                
                AppSurface {
                    // The content factory receives this fragment, and the composable it returns is
                    // invoked right away inside the themed surface.
                    MealCommentFragmentContent(this@MealCommentFragment)()
                }
            }
        }.firstView
}
