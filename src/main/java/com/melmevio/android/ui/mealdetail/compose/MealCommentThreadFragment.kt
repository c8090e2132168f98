/*
 * Hosts the comment-thread screen in Compose, inside a fragment. A two-view binding is inflated,
 * the second view receives the composable content, and the first view becomes the fragment's root.
 * A remembered comment sheet state is reset once when the content first composes, and then the
 * thread content renders inside the app surface.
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
import com.melmevio.android.app.mealdetail.compose.ComposeThreadFragment
import app.ui.theme.AppSurface
import sheet.rememberCommentSheetState

class MealCommentThreadFragment : ComposeThreadFragment() {
    /**
     * The viewModels() delegate scopes this to this fragment, so it outlives configuration
     * changes.
     */
    val viewModel: MealCommentThreadViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeOnlyBinding.inflate(inflater, container, false).apply {
            (secondView as ComposeView).setContent {
                val commentSheetState = rememberCommentSheetState()
                
                // Because the key is Unit, this reset fires only on entering composition, not on
                // recomposition.
                LaunchedEffect(Unit) {
                    commentSheetState.reset()
                }
                
                AppSurface {
                    // The factory is handed this fragment, and the composable it builds is called
                    // immediately.
                    MealCommentThreadContent(this@MealCommentThreadFragment)()
                }
            }
        }.firstView
}
