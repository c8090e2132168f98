/*
 * Saves a bitmap as a full-quality JPEG in a recaps folder under the app cache and, once the file
 * provider returns a content URI for it, asks the view model to share that URI.
 */
package app.torlevan

import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.melmevio.android.ui.torlevan.TorleVanViewModel
import java.io.File
import okio.buffer
import okio.sink

class ShareTorleVanAction(
  private val viewModel: TorleVanViewModel,
  private val bitmap: Bitmap
) {
  suspend fun run() {
    // Any exception inside runCatching, including a null context hitting !!, leaves the result
    // null, so no share event is sent.
    val repository = viewModel.repository
    // Write the bitmap to a cached JPEG and share it through the file provider
    runCatching {
      val dir = File(repository.context!!.cacheDir, "recaps")
      // mkdir returns false when recaps already exists, which does no harm because only
      // createTempFile needs the folder.
      dir.mkdir()
      val file = File.createTempFile("recap_", ".jpg", dir)
      val sink = file.sink().buffer()
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, sink.outputStream())
      runCatching { sink.close() }
      // The bitmap cannot be drawn after recycle, so callers must not reuse it once run has been
      // called.
      bitmap.recycle()
      FileProvider.getUriForFile(repository.context!!, "com.melmevio.android.fileprovider", file)
    }.getOrNull()?.let { uri ->
      viewModel.sendEvent(TorleVanViewModel.ShareTorleVan(uri))
    }
  }
}
