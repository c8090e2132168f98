/*
 * Drives the challenge interactor against the shared Firestore. setUp starts TestFirebase, builds
 * the user and challenge data sources and the interactor, hides every challenge already stored and
 * writes a tagged default challenge. The tests sign a user up on that challenge, then add
 * challenges with the challenge helper to check the listings, the switch of experiment and the
 * default pick. tearDown writes every earlier challenge back as it was. The per-test tag keeps
 * each test's ids and titles apart from data that other tests left behind.
 */
package challenge

import app.TestFirebase
import app.account.UserDataSourceFirebase
import app.batch.ChallengeDataSourceFirebase
import app.batch.ExperimentMapper
import app.model.ChallengeMapper
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.ExtendedTier
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain application: the app's start-up would pick a default challenge for the user this test signs up, racing its sign-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChallengeInteractorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val firestore = FirebaseFirestore.getInstance()
    /**
     * Eight characters of a fresh UUID. JUnit builds a new instance for each test, so every test's
     * ids, titles and sign-up address differ from any earlier test's, and the title assertions
     * match only this test's data.
     */
    private val tag = UUID.randomUUID().toString().take(8)
    private lateinit var users: UserDataSourceFirebase
    private lateinit var interactor: ChallengeInteractor
    /**
     * Snapshots of every challenge taken before setUp changes anything, including the journaling
     * document that setUp then overwrites; tearDown writes each one back whole, which also clears
     * the hidden flag.
     */
    private lateinit var before: List<DocumentSnapshot>

    @Before
    fun setUp() {
        TestFirebase.start(context)
        val crash = FirebaseCrashlytics.getInstance()
        users = UserDataSourceFirebase(Firebase, FirebaseRemoteConfig.getInstance(), context, TestFirebase.appApi(), TestFirebase.unused(), crash)
        // The interactor shares the users data source with signUp, so it reads the user signed up
        // there.
        interactor = ChallengeInteractor(ChallengeDataSourceFirebase(Firebase, context, TestFirebase.unused(), crash), users, context, ExperimentMapper(context))
        // Earlier tests' challenges stay in the process-wide database: each test hides them.
        before = firestore.collection("Challenges").get().result.documents
        before.forEach { it.reference.update("hidden", true) }
        // The default challenge, with visibility 0 and sequence 0. signUp looks it up through the
        // interactor, so it must be written before any test signs up.
        challenge("journaling", "Journaling $tag", visibility = 0, sequence = 0)
    }

    /** The challenges that were there (the server's catalogue among them) stand as they were. */
    @After
    fun tearDown() = before.forEach { it.reference.set(it.data!!) }

    /**
     * Writes a challenge under the given id. Visibility -1 marks a user's own challenge, which
     * takes an owner and is stored without the hidden and premium flags; every other visibility
     * carries both flags, false by default.
     */
    private fun challenge(id: String, title: String, visibility: Int, sequence: Long, hidden: Boolean = false, premium: Boolean = false, owner: String = "") {
        firestore.collection("Challenges").document(id).set(
            ChallengeMapper.toMap(ChallengeMapper.fromMap(mapOf("title" to title, "displayName" to title, "visibilityType" to visibility.toLong(), "type" to 1L, "owner" to owner, "sequence" to sequence), id))
                // The app writes a user's own challenge without these flags.
                + if (visibility == -1) emptyMap() else mapOf("hidden" to hidden, "premium" to premium)
        )
    }

    /**
     * Signs up a new user with the goal Eat slowly and the journaling challenge read through the
     * interactor, then returns the signed-in uid; the !! fails the test when setUp's challenge is
     * not found.
     */
    private fun signUp(): String = runBlocking {
        val journaling = interactor.watchJournalingExperiment()!!
        users.signUpNewUser("ann.$tag@example.com", "secret1", "Ann", "Eat slowly", journaling, 0)
        Firebase.auth.currentUser!!.uid
    }

    @Test
    fun challengesAreListedByTheirQueries() = runBlocking {
        val uid = signUp()
        challenge("first-$tag", "First $tag", visibility = 1, sequence = 2)
        challenge("early-$tag", "Early $tag", visibility = 1, sequence = 1)
        challenge("more-$tag", "More $tag", visibility = 2, sequence = 0)
        challenge("premium-$tag", "Premium $tag", visibility = 1, sequence = 3, premium = true)
        challenge("hidden-$tag", "Hidden $tag", visibility = 1, sequence = 4, hidden = true)
        challenge("own-$tag", "Own $tag", visibility = -1, sequence = 0, owner = uid)

        // Expected first list: Journaling (visibility 0, sequence 0), then Early (1, 1), then
        // First (1, 2). Premium, Hidden, More (visibility 2) and the user's own challenge are left
        // out.
        assertEquals(listOf("Journaling $tag", "Early $tag", "First $tag"), loadOnboardingFirstChallenges(interactor).map { it.title })
        // The more list drops the default challenge, keeps the non-premium challenges of
        // visibility 1 and 2, and ends with the entry for creating one's own.
        assertEquals(
            listOf("Early $tag", "First $tag", "More $tag", "Create your own experiment"),
            loadOnboardingMoreChallenges(interactor).map { it.title },
        )
        // The full list includes Premium (sequence 3) between First and More, and still leaves out
        // Hidden and the user's own challenge.
        assertEquals(
            listOf("Journaling $tag", "Early $tag", "First $tag", "Premium $tag", "More $tag"),
            LoadAllAteChallengesCoroutine(interactor).run().map { it.title },
        )
        // Only the challenge written with this user as owner counts as custom.
        assertEquals(listOf("Own $tag"), loadCustomChallenges(interactor).map { it.title })
    }

    @Test
    fun switchingEndsTheRunningExperimentAndStartsTheChosenOne() = runBlocking {
        val uid = signUp()
        challenge("next-$tag", "Next $tag", visibility = 1, sequence = 1)
        // first() takes the flow's first emission; the user signed up on journaling, so that is
        // the running experiment.
        val running = interactor.loadCurrentExperiment(uid).first()
        assertEquals("journaling", running.challengeId)

        // The switch carries the running experiment's ids, the notes to end it with, and a chosen
        // item that has an id, so the user joins an existing challenge.
        val response = interactor.switchExperiment(
            SwitchExperiment(running.challengeId, running.documentId, "Went well", challengeItem = ChallengeItem("Next $tag", visibilityType = ExtendedTier.Normal, id = "next-$tag"))
        )

        assertEquals(UserNetworkRequestResponse.Result(true), response)
        // The ended experiment's document sits in its challenge's UserDataOfChallenges
        // subcollection and now holds the notes.
        val ended = firestore.document("Challenges/journaling/UserDataOfChallenges/${running.documentId}").get().await()
        assertEquals("Went well", ended.getString("notes"))
        val current = interactor.loadCurrentExperiment(uid).first()
        assertEquals("next-$tag", current.challengeId)
        // The goal given at sign-up carries over into the new experiment.
        assertEquals("Eat slowly", current.lifeStyleGoal)
        val started = firestore.document("Challenges/next-$tag/UserDataOfChallenges/${current.documentId}").get().await()
        // The new experiment maps the participant's uid to the name given at sign-up.
        assertEquals(mapOf(uid to "Ann"), started.get("participantNames"))
    }

    @Test
    fun aCustomChallengeIsCreatedWhenSwitchedTo() = runBlocking {
        val uid = signUp()
        val running = interactor.loadCurrentExperiment(uid).first()

        // The item has no id and the notes are null, so the switch creates a new challenge from
        // the item.
        interactor.switchExperiment(
            SwitchExperiment(running.challengeId, running.documentId, null, challengeItem = ChallengeItem("Mine $tag", imageURL = "https://example.com/mine.png"))
        )

        val current = interactor.loadCurrentExperiment(uid).first()
        val created = interactor.loadExperimentById(current.challengeId).first()
        assertEquals("Mine $tag", created.title)
        // The created challenge is owned by the user who switched.
        assertEquals(uid, created.owner)
        assertEquals(listOf("Mine $tag"), loadCustomChallenges(interactor).map { it.title })
        // With null notes, no notes field is written on the ended experiment.
        assertNull(firestore.document("Challenges/journaling/UserDataOfChallenges/${running.documentId}").get().await().getString("notes"))
    }

    @Test
    fun aUserWithoutExperimentGetsTheDefaultChallenge() = runBlocking {
        // Signs up with Firebase Auth alone, bypassing the users data source, so the user has no
        // experiment yet.
        Firebase.auth.createUserWithEmailAndPassword("bo.$tag@example.com", "secret1").await()
        val uid = Firebase.auth.currentUser!!.uid
        // Only the user document's meta is written; its note is expected back below as the
        // experiment's lifeStyleGoal.
        firestore.collection("users").document(uid).set(mapOf("meta" to mapOf("name" to "Bo", "note" to "Move more"))).await()

        // Called twice, while the assertion below expects a single experiment: the second call
        // must find the first call's experiment and add nothing.
        interactor.selectDefaultChallengeIfNecessary()
        interactor.selectDefaultChallengeIfNecessary()

        // A collection-group query reads every challenge's UserDataOfChallenges subcollection at
        // once, filtered to this user.
        val experiments = firestore.collectionGroup("UserDataOfChallenges").whereEqualTo("userID", uid).get().await()
        assertEquals(listOf("journaling"), experiments.documents.map { it.getString("challengeID") })
        assertEquals("Move more", experiments.documents.single().getString("lifeStyleGoal"))
    }
}
