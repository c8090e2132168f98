/*
 * Describes one image task linking a local and a remote image to a document field, with an
 * optional download URL.
 */
package app.image

import com.melmevio.android.data.image.ImageType
import com.melmevio.android.data.image.TaskType

data class ImageTask(
    val id: Int = 0,
    val taskType: TaskType,
    val imageType: ImageType,
    val imageLocalPath: String,
    val imageRemotePath: String,
    val documentPath: String,
    val fieldPath: String,
    val downloadUrl: String? = null,
)
