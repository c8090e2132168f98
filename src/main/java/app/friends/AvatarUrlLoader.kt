/*
 * Resolves a storage reference to its download URL string. It blocks the calling thread until the
 * task ends, and any failure yields null.
 */
package app.friends

import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.CoroutineScope

internal class AvatarUrlLoader(
    private val storageRef: StorageReference,
    private val scope: CoroutineScope
) {
    fun load(): String? {
        return runCatching { Tasks.await(storageRef.downloadUrl) as Uri }
            .getOrNull()
            ?.toString()
    }
}
