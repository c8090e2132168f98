/*
 * Runs one queued image task against Firebase Storage and Firestore and reports the outcome as a
 * UserNetworkRequestResponse. The task leaves the repository only after every step succeeded, so a
 * failed task stays queued for a later run.
 */
package app.image

import android.net.Uri
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.ktx.storage
import com.melmevio.android.data.image.TaskType
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.tasks.await
import java.io.File

/**
 * Runs the queued image tasks: an upload stores the local file (a path or a file: URL) at its
 * remote path and writes the download URL into the task's document field; a delete removes the
 * remote file. A task that ran leaves the queue.
 */
class ImageTaskDataSource(
    val imageTaskDao: ImageTaskRepository,
    private val app: Firebase,
) {
    suspend fun process(requestItem: ImageTask): UserNetworkRequestResponse {
        val remote = app.storage.reference.child(requestItem.imageRemotePath)
        return try {
            if (requestItem.taskType == TaskType.DELETE) {
                remote.delete().await()
            } else {
                val local = requestItem.imageLocalPath
                remote.putFile(if (local.startsWith("file:")) Uri.parse(local) else Uri.fromFile(File(local))).await()
                val url = remote.downloadUrl.await().toString()
                val document = app.firestore.document(requestItem.documentPath)
                // SET merges the field in and creates the document if it is missing; any other
                // upload uses update, which fails with a Firestore error while the document does
                // not exist.
                if (requestItem.taskType == TaskType.SET) {
                    document.set(mapOf(requestItem.fieldPath to url), SetOptions.merge()).await()
                } else {
                    document.update(requestItem.fieldPath, url).await()
                }
            }
            imageTaskDao.deleteTask(requestItem)
            UserNetworkRequestResponse.Result(success = true)
        } catch (e: StorageException) {
            UserNetworkRequestResponse.Result(success = false, errorCode = e.errorCode.toString())
        } catch (e: FirebaseFirestoreException) {
            UserNetworkRequestResponse.Result(success = false, errorCode = e.code.toString())
        }
    }
}
