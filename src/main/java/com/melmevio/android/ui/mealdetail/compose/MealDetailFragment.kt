/*
 * Hosts the meal detail scaffold in Compose, inside a fragment. It follows the same binding
 * pattern: content goes on the second view, the first view is returned as root, and a remembered
 * comment sheet state is reset once on first composition. Each resume records a screen view. A
 * helper converts a local date-time to epoch milliseconds, reading it as UTC.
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
import com.melmevio.android.app.mealdetail.compose.ComposeDetailFragment
import app.ui.theme.AppSurface
import sheet.rememberCommentSheetState
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class MealDetailFragment : ComposeDetailFragment() {

    val viewModel: MealDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeOnlyBinding.inflate(inflater, container, false).apply {
            (secondView as ComposeView).setContent {
                val commentSheetState = rememberCommentSheetState()

                LaunchedEffect(Unit) {
                    // Keyed on Unit, this reset runs once when the content enters composition.
                    commentSheetState.reset()
                }

                AppSurface {
                    MealDetailScaffoldContent(this@MealDetailFragment)()
                }
            }
        }.firstView

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen, so each return counts
        // as a new screen view.
        viewModel.execute { viewModel.analyticsManager.trackScreenView() }
    }

    /**
     * The local date-time is read as UTC, with no device-zone shift. For example, 1970-01-01T00:01
     * gives 60000 milliseconds.
     */
    fun timeToEpochMillis(time: LocalDateTime) =
        time.atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
            .toInstant()
            .toEpochMilli()
}
