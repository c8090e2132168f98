/*
 * Bitmap callback that shares a rendered recap image by running ShareTorleVanAction inside the
 * view model's launch.
 */
package app.torlevan

import android.graphics.Bitmap
import com.melmevio.android.ui.torlevan.TorleVanFragment
import com.melmevio.android.ui.torlevan.TorleVanViewModel

internal class TorleVanBitmapHandler(private val fragment: TorleVanFragment) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // Throws ClassCastException unless the fragment's view model is a TorleVanViewModel.
        val model = fragment.viewModel as TorleVanViewModel
        // Each bitmap gets its own launch, so repeated calls start separate share actions.
        model.launch {
            ShareTorleVanAction(model, bitmap).run()
        }
    }
}
