package app.domain

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.TestFirebase
import app.account.UserDataSourceFirebase
import app.formatting.DateTimeFormatters
import app.formatting.ReminderFormatter
import app.formatting.ResourceContextWrapper
import app.friends.FriendsDataSourceFirebase
import app.reminder.ReminderManager
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.ExtendedTier
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Friend codes through the real interactor, data source and backend stand-in (C5, C7, C9). */
@RunWith(RobolectricTestRunner::class)
class FriendsInteractorTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var users: UserInteractor
    private lateinit var friends: FriendsInteractor

    @Before
    fun setUp() {
        TestFirebase.start(context)
        val crash = FirebaseCrashlytics.getInstance()
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "${UUID.randomUUID()}.preferences_pb") }
        val userData = UserDataSourceFirebase(Firebase, FirebaseRemoteConfig.getInstance(), context, TestFirebase.appApi(), TestFirebase.unused(), crash)
        users = UserInteractor(
            context, userData, TestFirebase.unused(), TestFirebase.unused(), TestFirebase.unused(), dataStore,
            ReminderFormatter(context), ReminderManager(context, dataStore), crash, FirebaseDynamicLinks.getInstance(),
            ResourceContextWrapper(context),
        )
        val source = FriendsDataSourceFirebase(Firebase, TestFirebase.appApi(), FirebaseRemoteConfig.getInstance(), userData, crash)
        friends = FriendsInteractor(source, userData, DateTimeFormatters(context), TestFirebase.unused())
    }

    private fun signUp(name: String): String = runBlocking {
        Firebase.auth.signOut()
        val user = OnboardingUser(name, "Eat slowly", ChallengeItem("Journaling", visibilityType = ExtendedTier.Default, id = "journaling"))
        users.createNewUser("$name.${UUID.randomUUID()}@example.com", "secret1", user)
        Firebase.auth.currentUser!!.uid
    }

    @Test
    fun aFriendCodeFindsItsOwnerAndConnectsTheTwo() = runBlocking {
        val bob = signUp("Bob")
        friends.resetFriendCode()
        val code = Firebase.firestore.collection("users").document(bob).get().await().getString("premium.friendCode")!!

        val ann = signUp("Ann")
        assertEquals("Bob", friends.getAccessCodeByFriendCode(code)?.name)
        assertEquals(UserNetworkRequestResponse.Result(true), friends.addFriend(code, "group"))
        val relation = Firebase.firestore.collection("rels").whereArrayContains("userIDs", ann).get().await().documents.single()
        assertEquals(setOf(ann, bob), (relation.get("userIDs") as List<*>).toSet())

        // The same code again is refused, and an unknown code finds nobody.
        assertFalse((friends.addFriend(code, "group") as UserNetworkRequestResponse.Result).success)
        assertNull(friends.getAccessCodeByFriendCode("ZZZZ-ZZZZ"))
    }
}
