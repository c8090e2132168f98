/*
 * Starts MainActivity under Robolectric signed out and signed in, then checks the main screen's
 * header and tabs, a notification deep link, an invite link, and the reminder alarm and boot
 * receivers. The signed-out start hands over to onboarding, so tests that need a user call
 * AppHost.signUp before AppHost.launchMain. Receivers are called directly with hand-built intents,
 * and their effects are read from Robolectric's notification and alarm shadows.
 */
package jobs

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.host.AppHost
import coil.Coil
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingActivity
import com.melmevio.android.util.ExactAlarmPermissionChangedBroadcastReceiver
import com.melmevio.android.util.ReminderAlarmReceiver
import com.melmevio.shared.firebase.data.Reminder
import com.melmevio.shared.firebase.data.ReminderType
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S1-S3: the program's start, its main screen and its reminder alarms. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Test
    fun s1_signedOutStartHandsOverToOnboarding() {
        // Signing out first makes the launch take the signed-out path.
        Firebase.auth.signOut()
        val activity = AppHost.launchMain().get()
        // The main screen looks the start's invite link up (a task off the main thread) before it hands over.
        assertTrue(AppHost.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        // nextStartedActivity takes the recorded intent, while peekNextStartedActivity above only
        // looked at it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, started.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun s1_signedInStartShowsTheMainScreenAfterTheStartUpTasks() {
        AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
        // The application handed its image loader on at start.
        assertSame(AppHost.component().imageLoader, Coil.imageLoader(activity))
    }

    @Test
    fun s2_mainScreenTabsSwitchTheContent() {
        AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        // The title opens the running challenge, from the server's catalogue.
        val title = activity.findViewById<android.widget.TextView>(R.id.title_text)!!
        assertTrue(AppHost.idleUntil { title.isShown && title.isEnabled && title.hasOnClickListeners() && title.text == "Journaling" })
        title.performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.challengeDetailsMoreFragment })
        // The description is read from the catalogue document, so the check compares with whatever
        // text the server holds.
        val description = runBlocking { Firebase.firestore.document("Challenges/journaling").get().await() }.getString("description")!!
        assertTrue(AppHost.idleUntil { description in AppHost.texts(activity) })
        activity.navController.popBackStack()
        AppHost.idle()
        val tabs = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)!!
        // Setting selectedItemId selects the tab as a tap would, through the navigation view's
        // listener.
        tabs.selectedItemId = R.id.friendsFragment
        AppHost.idle()
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        // Walks down the nested nav hosts: the activity's host, then the main fragment, then
        // main_tabs_host inside it, whose primary fragment is the tab being shown.
        val shown = fragment.childFragmentManager.findFragmentById(R.id.main_tabs_host)!!.childFragmentManager.primaryNavigationFragment
        assertEquals(com.melmevio.android.ui.friends.FriendsFragment::class.java, shown?.javaClass)
        // A link is handled once: back from the settings that a link opened, the main screen stays.
        val linked = Robolectric.buildActivity(MainActivity::class.java, Intent(AppHost.app(), MainActivity::class.java).putExtra("melmevio", "{\"type\":\"settings_notifications\"}")).setup().get()
        assertTrue(AppHost.idleUntil { linked.navController.currentDestination?.id == R.id.settingsFragment })
        linked.onBackPressedDispatcher.onBackPressed()
        AppHost.idle()
        assertEquals(R.id.mainFragment, linked.navController.currentDestination?.id)
        // After "Add as friend" from an invite link, the main screen stays.
        val bob = AppHost.signUp("Bob")
        // signUp makes the new account current, so the friend-code reset and the code read below
        // both belong to it.
        runBlocking { AppHost.component().friendsInteractor.resetFriendCode() }
        val code = runBlocking { Firebase.firestore.collection("users").document(bob).get().await() }.getString("premium.friendCode")
        // Another account is signed up and becomes current, so that it is the one that opens the
        // invite.
        AppHost.signUp("Ann")
        val invite = Intent(AppHost.app(), MainActivity::class.java)
        // The invite is serialized as DynamicLinkData under the extra key the dynamic-links
        // library reads, with the friend code as a query parameter of the link.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, "https://melmevio.page.link/?melmevio.inviteCode=$code", 0, 0, null, null), invite, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val invited = Robolectric.buildActivity(MainActivity::class.java, invite).setup().get()
        assertTrue(AppHost.idleUntil { invited.navController.currentDestination?.id == R.id.connectWithFriendFragment && AppHost.texts(invited).contains("Bob") })
        val add = invited.findViewById<android.view.View>(R.id.button_add_friend)!!
        assertTrue(add.isShown && add.isEnabled && add.hasOnClickListeners())
        add.performClick()
        assertTrue(AppHost.idleUntil { invited.navController.currentDestination?.id == R.id.mainFragment })
        AppHost.idle()
        // The destination is checked again after a further idle, so a late navigation away from
        // the main screen would fail the test.
        assertEquals(R.id.mainFragment, invited.navController.currentDestination?.id)
    }

    @Test
    fun s3_reminderAlarmShowsItsNotificationAndBootRefreshesAlarms() {
        val app = AppHost.app()
        val reminder = Reminder(ReminderType.Timer, "Time to eat", true, LocalTime.NOON, 0, "r1")
        ReminderAlarmReceiver().onReceive(app, Intent().putExtra("KEY_REMINDER", reminder))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single throws unless exactly one notification was posted; its android.text extra carries
        // the reminder's message.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Time to eat", shown.extras.getString("android.text"))

        AppHost.signUp("Ann")
        runBlocking { AppHost.component().userInteractor.createReminder(ReminderType.Timer, true, LocalTime.of(8, 0), "Breakfast") }
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Clearing the recorded alarms means any alarm found after the boot broadcast was
        // scheduled by the receiver, not by createReminder.
        shadowOf(alarms).scheduledAlarms.clear()
        ExactAlarmPermissionChangedBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(AppHost.idleUntil { shadowOf(alarms).scheduledAlarms.isNotEmpty() })
    }
}
