/*
 * Tests the Room DAO that queues image tasks and ImageTaskDataSource.process, which handles one
 * queued task. Each test instance gets its own in-memory AppDatabase, closed after each test, so
 * no queued task carries over between tests. The first test exercises add, lookup, count and
 * delete directly. The second queues an UPDATE task for a real temporary file and a Firestore
 * document, then processes it. It checks the Result, the document field, the Storage download URL
 * and the emptied queue.
 */
package app.image

import androidx.room.Room
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.melmevio.android.data.database.AppDatabase
import com.melmevio.android.data.image.ImageType
import com.melmevio.android.data.image.TaskType
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageTaskDataSourceTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because runBlocking runs the DAO calls on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = database.dao()

    @After
    fun close() = database.close()

    @Test
    fun queuedTasksAreFoundByDocumentAndPartOfTheirField() = runBlocking {
        dao.addTask(ImageTask(0, TaskType.SET, ImageType.ENTRY, "/tmp/a.jpg", "/images/u1/a", "entriesByUsers/u1/entries/e1", "foods.f1.imageURL"))

        // The lookup matches the document path and a part of the field path: f1 occurs in
        // foods.f1.imageURL, f2 does not, so the second lookup returns null.
        val stored = dao.fetchTaskByPaths(ImageType.ENTRY, "entriesByUsers/u1/entries/e1", "f1")!!

        assertEquals("/images/u1/a", stored.imageRemotePath)
        assertNull(dao.fetchTaskByPaths(ImageType.ENTRY, "entriesByUsers/u1/entries/e1", "f2"))
        // countTasks counts queued tasks by their local file path.
        assertEquals(1, dao.countTasks("/tmp/a.jpg"))
        dao.deleteTask(stored)
        // After the delete, observeTasks' first emission is an empty list.
        assertEquals(emptyList<ImageTask>(), dao.observeTasks().first())
    }

    @Test
    fun anUploadWritesTheDownloadUrlIntoTheDocumentAndLeavesTheQueue() = runBlocking {
        // FirebaseApp is process-wide and initializing the default app twice fails, so it is set
        // up only when no app exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("melmevio").build())
        }
        // The file's bytes only need to exist; its content is what the upload sends.
        val photo = File.createTempFile("meal_", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val document = Firebase.firestore.document("entriesByUsers/u2/entries/e2")
        document.set(mapOf("description" to "lunch")).await()
        dao.addTask(ImageTask(0, TaskType.UPDATE, ImageType.ENTRY, photo.path, "/images/u2/e2_1080", document.path, "foods.f1.imageURL"))

        // single() fails the test unless exactly one task is queued.
        val response = ImageTaskDataSource(dao, Firebase).process(dao.observeTasks().first().single())

        assertEquals(UserNetworkRequestResponse.Result(success = true), response)
        // foods.f1.imageURL is a dotted path into nested maps; the value there must equal the
        // download URL of the task's remote path in Storage.
        val url = (document.get().await().get("foods.f1.imageURL") as String)
        assertEquals(url, Firebase.storage.reference.child("/images/u2/e2_1080").downloadUrl.await().toString())
        // A successful process also removes the task from the queue.
        assertTrue(dao.observeTasks().first().isEmpty())
    }
}
