/*
 * Runs UserInteractor end to end against the Firebase services that TestFirebase.start sets up:
 * sign-up and login, settings, reminders, account rules and backend calls. setUp builds a new
 * interactor for every test on a real UserDataSourceFirebase. It also gives the interactor a
 * preferences DataStore in a randomly named file, and passes that same DataStore to
 * ReminderManager. Each test begins with signUp, which creates an account through createNewUser
 * and leaves it signed in. Later steps then act on that user through the interactor, through
 * interactor.userDataSource, or directly through Firestore to seed or check documents.
 */
package app.domain

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.TestFirebase
import app.account.UserDataSourceFirebase
import app.formatting.ReminderFormatter
import app.formatting.ResourceContextWrapper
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
import com.melmevio.shared.firebase.data.LoginProvider
import com.melmevio.shared.firebase.data.ReminderType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.io.File
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalTime
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain application: the app's start-up would pick a default challenge for the user this test signs up, racing its sign-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserInteractorTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var interactor: UserInteractor
    /**
     * JUnit makes a new instance of the class for each test, so every test signs up its own
     * address.
     */
    private val email = "ann.${UUID.randomUUID()}@example.com"

    @Before
    fun setUp() {
        TestFirebase.start(context)
        val crash = FirebaseCrashlytics.getInstance()
        // A new file per setUp: DataStore refuses two active instances on one file in a process,
        // and a fresh file holds no preferences left by an earlier test.
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "${UUID.randomUUID()}.preferences_pb") }
        interactor = UserInteractor(
            context,
            UserDataSourceFirebase(Firebase, FirebaseRemoteConfig.getInstance(), context, TestFirebase.appApi(), TestFirebase.unused(), crash),
            TestFirebase.unused(),
            TestFirebase.unused(),
            TestFirebase.unused(),
            dataStore,
            ReminderFormatter(context),
            ReminderManager(context, dataStore),
            crash,
            FirebaseDynamicLinks.getInstance(),
            ResourceContextWrapper(context),
        )
    }

    private fun signUp(): String = runBlocking {
        val user = OnboardingUser("Ann", "Eat slowly", ChallengeItem("Journaling", visibilityType = ExtendedTier.Default, id = "journaling"))
        // The address goes in with spaces around it, while the later logins use the bare address;
        // those logins succeed only if sign-up trims it.
        assertEquals(UserNetworkRequestResponse.Result(true), interactor.createNewUser(" $email ", "secret1", user))
        // createNewUser leaves the new account signed in, so the uid is read from Firebase.auth.
        Firebase.auth.currentUser!!.uid
    }

    @Test
    fun signUpCreatesTheAccountAndLogInSignsItInAgain() = runBlocking {
        val uid = signUp()
        val userDoc = Firebase.firestore.collection("users").document(uid).get().await()
        // The onboarding name and note are stored as meta.name and meta.note of users/{uid}.
        assertEquals("Ann", userDoc.getString("meta.name"))
        assertEquals("Eat slowly", userDoc.getString("meta.note"))
        // The chosen challenge is a UserDataOfChallenges document found by its userID field; a
        // collection-group query finds it wherever that collection is nested.
        val experiment = Firebase.firestore.collectionGroup("UserDataOfChallenges").whereEqualTo("userID", uid).get().await()
        assertEquals(listOf("journaling"), experiment.documents.map { it.getString("challengeID") })

        // logout reports true and leaves no signed-in user.
        assertTrue(interactor.logout())
        assertNull(Firebase.auth.currentUser)

        // The backend step after a login needs the device's messaging token, which only Play
        // services give; the account is signed in before it.
        interactor.loginWithEmail(email, "secret1", false)
        assertEquals(uid, Firebase.auth.currentUser?.uid)
        // A second login with the last argument true returns Result(true) for the same account.
        assertEquals(UserNetworkRequestResponse.Result(true), interactor.loginWithEmail(email, "secret1", true))
    }

    @Test
    fun theUsersSettingsLoadAndUpdate() = runBlocking {
        signUp()
        // A new account starts on the Auto measurement system; first() takes the flow's first
        // emission.
        assertEquals(UserMeasurementSystem.Auto, interactor.loadUserSettings().first().measurementSystem)

        // Turns on the setting that settings.cameraSavePhoto reports below.
        toggleCameraRollPreference(interactor, true)
        interactor.userDataSource.setMeasurementSystem(UserMeasurementSystem.Imperial)
        // The value is in minutes: 30 reads back as Duration.ofMinutes(30).
        interactor.userDataSource.setCombineMeals(30)
        interactor.userDataSource.setWeekStart(DayOfWeek.SUNDAY)

        // A new load reads back all four writes.
        val settings = interactor.loadUserSettings().first()
        assertTrue(settings.cameraSavePhoto)
        assertEquals(UserMeasurementSystem.Imperial, settings.measurementSystem)
        assertEquals(Duration.ofMinutes(30), settings.combineMeals)
        assertEquals(DayOfWeek.SUNDAY, settings.weekStartDay)
    }

    @Test
    fun remindersAreCreatedListedUpdatedAndRemoved() = runBlocking {
        signUp()
        interactor.createReminder(ReminderType.Timer, true, LocalTime.of(8, 30), "Breakfast")
        // For an Interval reminder the LocalTime is a length, so 1:30 is listed as "1 hour 30
        // minutes", while the Timer's 8:30 shows as a 12-hour clock time.
        interactor.createReminder(ReminderType.Interval, true, LocalTime.of(1, 30), "Drink")

        val items = interactor.listUserReminders().first()
        // The description is the subTitle and the formatted time the title; Breakfast lists before
        // Drink although Drink's 1:30 is the earlier value.
        assertEquals(listOf("Breakfast", "Drink"), items.map { it.subTitle })
        assertEquals(listOf("8:30 AM", "1 hour 30 minutes"), items.map { it.title })

        // The itemId from the list is the key that updateReminder, loadUserReminder and
        // deleteReminder take.
        val drink = items[1].itemId
        interactor.updateReminder(drink, false, LocalTime.of(2, 0), "Water")
        // loadUserReminder returns the stored fields, so all three changes from the update are
        // checked.
        val updated = interactor.loadUserReminder(drink).first()
        assertEquals("Water", updated.description)
        assertFalse(updated.active)
        assertEquals(LocalTime.of(2, 0), updated.time)

        interactor.deleteReminder(items[0].itemId)
        // Deleting Breakfast leaves only Drink's id in the list.
        assertEquals(listOf(drink), interactor.listUserReminders().first().map { it.itemId })
    }

    @Test
    fun accountRules() = runBlocking {
        signUp()
        // Right after createNewUser the cached premium flag is true and onboarding counts as
        // complete.
        assertTrue(interactor.isPremiumCached())
        assertTrue(interactor.isOnboardingComplete())

        // The only sign-in method is kept.
        val unlink = interactor.unlinkProvider(LoginProvider.EMAIL) as UserNetworkRequestResponse.Result
        assertFalse(unlink.success)
        // The errorCode carries the message from the app's string resources.
        assertEquals(context.getString(com.melmevio.android.R.string.error_cannot_unlink_provider), unlink.errorCode)

        // The arguments are the new password, its confirmation, the interactor and the current
        // password: a confirmation that differs gives Result(false), a matching one Result(true).
        assertEquals(UserNetworkRequestResponse.Result(false), changePasswordCoroutine("new-secret", "other", interactor, "secret1"))
        assertEquals(UserNetworkRequestResponse.Result(true), changePasswordCoroutine("new-secret", "new-secret", interactor, "secret1"))

        interactor.logout()
        // After the change the old password fails, and a failed login leaves nobody signed in.
        val wrong = interactor.loginWithEmail(email, "secret1", false) as UserNetworkRequestResponse.Result
        assertFalse(wrong.success)
        assertNull(Firebase.auth.currentUser)
    }

    @Test
    fun theBackendWorksOnTheUsersData() = runBlocking {
        val uid = signUp()
        val entries = Firebase.firestore.collection("entriesByUsers").document(uid).collection("entries")
        // Seeds one entry and a nonzero meta.onPathMeals so the reset has data to clear.
        entries.add(mapOf("type" to 0L, "cUNIXTimestamp" to 1_700_000_000L, "creationTime" to 830L)).await()
        Firebase.firestore.collection("users").document(uid).update("meta.onPathMeals", 1L).await()

        // resetPath empties the user's entries collection, and the first lifetime average
        // afterwards has 0 as its first value.
        assertEquals(UserNetworkRequestResponse.Result(true), interactor.userDataSource.resetPath())
        assertTrue(entries.get().await().isEmpty)
        assertEquals(0, interactor.userDataSource.getLifeTimeAverages(uid).first()?.first)

        // A purchase cannot be verified here: the account stays unpaid.
        val purchase = interactor.userDataSource.refreshUserPremium("user_android_premium_0101", "purchase-token")
        // The failure message comes back in the Result unchanged, and isPremiumUser then emits
        // false.
        assertEquals(UserNetworkRequestResponse.Result(false, "The purchase could not be verified"), purchase)
        assertFalse(interactor.isPremiumUser().first())
    }
}
