/*
 * Declares storage of image tasks: a flow of task lists, suspending lookups by local path or by
 * type with document and field paths, and non-suspending add, update and delete.
 */
package app.image

import com.melmevio.android.data.image.ImageType
import kotlinx.coroutines.flow.Flow

interface ImageTaskRepository {
    fun observeTasks(): Flow<List<ImageTask>>

    suspend fun countTasks(imageLocalPath: String): Int

    suspend fun fetchTask(imageType: ImageType, documentPath: String): ImageTask?

    suspend fun fetchTaskByPaths(
        imageType: ImageType,
        documentPath: String,
        fieldPath: String
    ): ImageTask?

    fun addTask(task: ImageTask)

    fun updateTask(task: ImageTask)

    fun deleteTask(task: ImageTask)
}
