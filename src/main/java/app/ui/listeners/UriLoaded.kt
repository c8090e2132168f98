package app.ui.listeners

import android.net.Uri
import com.melmevio.shared.firebase.data.PathType
import java.time.LocalDateTime

/**
 * The new meal's photo, its path type and its date and time, with their labels.
 */
data class UriLoaded(
    val imageUri: Uri,
    val pathType: PathType,
    val date: String,
    val time: String,
    val localDateTime: LocalDateTime,
) : ViewState
