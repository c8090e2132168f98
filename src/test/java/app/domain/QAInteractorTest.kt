/*
 * Checks that QAInteractor.addAnswer adds an element to a custom question stored under the
 * signed-in user's Firestore document. setUp runs TestFirebase.start, signs a fresh account up and
 * builds the interactor on QADataSourceFirebase over the same Firebase instance. The test can
 * therefore seed and read users/{uid}/custom_QAs directly through Firestore around the
 * interactor's call. The test writes a question with two elements, adds an answer, and compares
 * the stored map.
 */
package app.domain

import app.TestFirebase
import app.qa.QADataSourceFirebase
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class QAInteractorTest {

    private lateinit var interactor: QAInteractor
    private lateinit var uid: String

    @Before
    fun setUp() = runBlocking {
        TestFirebase.start(RuntimeEnvironment.getApplication())
        // A random address makes every setUp create a new account, so runs never meet an earlier
        // account; its uid roots every document path below, and user!! fails the setup if sign-up
        // returns no user.
        uid = Firebase.auth.createUserWithEmailAndPassword("qa-${UUID.randomUUID()}@melmevio.invalid", "secret123")
            .await().user!!.uid
        interactor = QAInteractor(QADataSourceFirebase(Firebase, FirebaseCrashlytics.getInstance()))
    }

    /**
     * data!! fails the test when the document does not exist rather than returning an empty map.
     */
    private suspend fun customQA(id: String): Map<String, Any?> =
        Firebase.firestore.document("users/$uid/custom_QAs/$id").get().await().data!!

    @Test
    fun addAnswerAppendsAnElementAndKeepsTheOthers() = runBlocking {
        Firebase.firestore.document("users/$uid/custom_QAs/q1").set(
            mapOf(
                "title" to "Where did you eat?",
                "sequence" to 0,
                "visible" to true,
                "assignedTypes" to mapOf("entryType_0" to true),
                "elements" to mapOf(
                    "e_0" to mapOf("name" to "Home", "sequence" to 0, "visible" to true),
                    "e_1" to mapOf("name" to "Work", "sequence" to 1, "visible" to true),
                ),
            )
        ).await()

        // addAnswer goes through the data source to the same document the test seeded, found by
        // its id under the signed-in user.
        val result = interactor.addAnswer("q1", "Restaurant")

        assertTrue(result.isSuccess)
        val elements = customQA("q1")["elements"] as Map<*, *>
        // The existing keys stay and exactly one key is added: with e_0 and e_1 present, the new
        // element is e_2.
        assertEquals(setOf("e_0", "e_1", "e_2"), elements.keys)
        // Firestore reads whole numbers back as Long, so the expected map needs 2L; an Int 2 would
        // not equal it.
        assertEquals(mapOf("name" to "Restaurant", "sequence" to 2L, "visible" to true), elements["e_2"])
        // The earlier elements keep their contents, not only their keys.
        assertEquals("Home", (elements["e_0"] as Map<*, *>)["name"])
    }
}
