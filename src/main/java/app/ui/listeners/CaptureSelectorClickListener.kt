/*
 * Maps a button index to one view model call at click time. The fragment's view model is read on
 * each click, not kept.
 */
package app.ui.listeners

import android.view.View
import com.melmevio.android.ui.capture.CaptureSelectorFragment

/**
 * Click on one of the capture selector's buttons, by index: 0 reflection, 1 beverages, 2 movement,
 * 3 notes, 4 text only, 5 import, 6 favorites, 7 camera.
 */
class CaptureSelectorClickListener(
    private val fragment: CaptureSelectorFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (index) {
            0 -> viewModel.onReflectionClicked()
            1 -> viewModel.beveragesClickedSuspend()
            2 -> viewModel.onMovementClicked()
            3 -> viewModel.onNoteClicked()
            // Text-only and import are launched as coroutines through the view model's launch, not
            // called directly like the other branches.
            4 -> viewModel.launch { viewModel.onTextOnlyClicked() }
            5 -> viewModel.launch { viewModel.onImportClicked() }
            6 -> viewModel.favoritesClickedSuspend()
            else -> viewModel.cameraClickedSuspend()
        }
    }
}
