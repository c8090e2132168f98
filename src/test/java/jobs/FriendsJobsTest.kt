/*
 * Robolectric tests drive MainActivity through the friends, chat, connect, notifications and
 * profile screens, then check both what is on screen and what was written to Firestore. Every test
 * builds its users and data before launching the activity, using helpers that build on each other:
 * signUp records a generated e-mail so that signInAs can switch accounts later, and bobWithCode
 * and friendBob leave Ann signed in with Bob's code or with Bob as a friend. Classic views are
 * reached through the nav host's current fragment, and Compose content through merged semantics
 * nodes collected from AppHost's roots. Each asynchronous step is waited out with AppHost.idle or
 * a polled idleUntil before the test asserts.
 */
package jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.di2.GlobalNavDirections
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.PathType
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.widget.Toolbar
import app.host.AppHost
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.ktx.auth
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.melmevio.shared.data.profile.ChartQueryType
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals

/** C1-C15: friends, chat, connect, notifications and profile. */
@RunWith(RobolectricTestRunner::class)
class FriendsJobsTest {

    /**
     * Maps each display name to the e-mail that signUp generated for it. A name must go through
     * signUp in the same test before signInAs reads it back, or the !! there throws.
     */
    private val emails = HashMap<String, String>()

    /** Signs a user up under an e-mail the test keeps, to sign in as them again. */
    private fun signUp(name: String) = AppHost.signUp(name, "$name.${java.util.UUID.randomUUID()}@example.com".also { emails[name] = it })

    /**
     * Signs out first, then signs in with the stored e-mail and the fixed password, blocking until
     * the task completes. Sign-in only succeeds if that is the password the account was created
     * with.
     */
    private fun signInAs(name: String) = runBlocking { Firebase.auth.signOut(); Firebase.auth.signInWithEmailAndPassword(emails[name]!!, "secret1").await() }

    /** Makes an entry five minutes ago through the app's MealDetailInteractor, as the signed-in user. */
    private fun addEntry(text: String, type: com.melmevio.shared.firebase.data.EntryType, path: PathType = PathType.ON) = runBlocking {
        // One LocalDateTime supplies both the date argument and its time of day, so the two always
        // agree.
        val date = java.time.LocalDateTime.now().minusMinutes(5)
        // The entry belongs to whoever is signed in at the time of the call, so callers pick the
        // owner by signing in first, as c11 does with signInAs("Bob").
        AppHost.component().mealDetailInteractor.createEntry(
            type, app.mealdetail.CreateMealDetail(text, emptyList(), emptyMap(), date, date.toLocalTime(),
                com.melmevio.shared.firebase.data.UserMeasurementSystem.Metric, null, null, null, "", path),
            true, null, null, false, com.melmevio.shared.analytics.FoodAddedSource.TEXT_ONLY,
        )
    }

    /** Signs Bob up with a fresh friend code, then Ann; returns Bob's id and code. */
    private fun bobWithCode(): Pair<String, String> = runBlocking {
        // Bob must be the current user when resetFriendCode runs, so the reset comes straight
        // after his sign-up and before Ann's.
        val bob = signUp("Bob")
        AppHost.component().friendsInteractor.resetFriendCode()
        // Reads the code back from Bob's user document. The !! fails the test at once if the reset
        // left no premium.friendCode field.
        val code = Firebase.firestore.collection("users").document(bob).get().await().getString("premium.friendCode")!!
        // Signing Ann up last leaves her as the current user for whatever the caller does next.
        signUp("Ann")
        bob to code
    }

    /** Bob and Ann become friends through the app's own add; Ann is signed in. Returns Bob's relation as Ann sees it. */
    private fun friendBob(): FriendListItem = runBlocking {
        // The pair is destructured into Bob's id, used for the lookup below, and the code that Ann
        // adds him by.
        val (bob, code) = bobWithCode()
        AppHost.component().friendsInteractor.addFriend(code, "level3")
        // Looks Bob up by id among Ann's friends. The !! fails the helper if the add produced no
        // list entry.
        AppHost.component().friendsInteractor.findFriendListItem(bob)!!
    }

    /**
     * Only roots whose view is currently shown contribute nodes, so hidden Compose hosts add no
     * stale matches. getAllSemanticsNodes(true) returns the merged tree, so a clickable row
     * carries its children's texts.
     */
    private fun nodes(view: View): List<SemanticsNode> =
        AppHost.roots(view).filter { (it as View).isShown }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** Clicks the Compose node whose text or description contains the text. */
    private fun clickNode(activity: MainActivity, text: String) {
        // Kept as a lambda so that every poll searches again. It takes the first clickable node
        // whose texts or content descriptions contain the text as a substring, so "Bob" would also
        // match "Bob commented".
        val found = { nodes(activity.window.decorView).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { text in it }
        } }
        // On timeout the failure message lists every text on screen, which shows what was visible
        // instead.
        assertTrue("no node $text in ${AppHost.texts(activity)}", AppHost.idleUntil { found() != null })
        // Looks the node up again rather than reusing one from the wait, then invokes its OnClick
        // action directly, with no touch event.
        found()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
    }

    /**
     * Both !! fail the test if the nav host shows no fragment or that fragment has no view with
     * the id.
     */
    private fun view(activity: MainActivity, id: Int): View = shown(activity).requireView().findViewById(id)!!

    private fun clickDialogButton(which: Int) {
        // Waits until the most recent dialog is an AppCompat AlertDialog, so the cast below cannot
        // fail. which is a DialogInterface button constant such as BUTTON_POSITIVE.
        assertTrue(AppHost.idleUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog })
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        AppHost.idle()
    }

    /**
     * Gives the fragment of the current destination. Dialog destinations are not reached this way:
     * c4 and c6 take the last child fragment instead.
     */
    private fun shown(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun c9_enterFriendCodeFindsTheFriend() {
        val (_, code) = bobWithCode()
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.enterFriendCodeFragment)
        AppHost.idle()
        val view = shown(activity).requireView()
        // Removes any dash and lowercases the code before typing it, so the lookup has to accept
        // that form.
        view.findViewById<EditText>(R.id.code_edit_text)!!.setText(code.replace("-", "").lowercase())
        AppHost.idle()
        view.findViewById<android.view.View>(R.id.button_ok)!!.performClick()
        // Reaching the connect screen with Bob's name on it shows that the code resolved to Bob.
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.connectWithFriendFragment })
        assertTrue(AppHost.texts(activity).any { "Bob" in it })
    }

    @Test
    fun c10_connectWithFriendAddsTheFriend() {
        val (bob, code) = bobWithCode()
        val activity = AppHost.launchMain().get()
        // Opens the connect screen with no access code and Bob's code as the invite code.
        activity.navController.navigate(R.id.connectWithFriendFragment, bundleOf("accessCode" to null, "inviteCode" to code))
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("Bob") })
        // The add-as-friend label must be shown before the add button is pressed.
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.add_as_friend)))
        shown(activity).requireView().findViewById<View>(R.id.button_add_friend)!!.performClick()
        // The add is given a longer limit of 15000 than the default wait.
        assertTrue(AppHost.idleUntil(15000) { activity.navController.currentDestination?.id == R.id.mainFragment })
        val ann = Firebase.auth.currentUser!!.uid
        // single() fails unless exactly one rels document lists Ann, so the add must create one
        // relation and only one.
        val relation = runBlocking { Firebase.firestore.collection("rels").whereArrayContains("userIDs", ann).get().await() }.documents.single()
        // Compares the ids as sets, so the order in userIDs does not matter.
        assertEquals(setOf(ann, bob), (relation.get("userIDs") as List<*>).toSet())
    }

    @Test
    fun c2_chatSendsAMessage() {
        val bob = friendBob()
        val activity = AppHost.launchMain().get()
        // Opens the chat through the generated global direction, passing Bob's item, his
        // conversation id and his name.
        activity.navController.navigate(GlobalNavDirections.actionChat(bob, bob.conversationId, bob.name, null))
        // The chat is Compose, and its text field is found as the node that exposes SetText.
        assertTrue(AppHost.idleUntil { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsActions.SetText) != null } })
        // Sets the field's text through its semantics action rather than by typing keys.
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lunch at noon?"))
        AppHost.idle()
        // The send icon: the one clickable node besides the text field.
        nodes(activity.window.decorView).single { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val messages = Firebase.firestore.collection("conversations").document(bob.conversationId).collection("messages")
        // Polls Firestore until a message document holds exactly this text.
        assertTrue(AppHost.idleUntil { runBlocking { messages.get().await() }.documents.any { it.getString("message") == "Lunch at noon?" } })
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("Lunch at noon?") })
        // The server's step: Bob has Ann's message unread, and his list names Ann with her message under Recents.
        val ann = Firebase.auth.currentUser!!.uid
        // Takes Bob's user id from the first member of the relation, and requires his
        // unreadMessages to be a list holding only Ann's id.
        assertEquals(listOf(ann), runBlocking { Firebase.firestore.document("users/${bob.friendListMembers.first().userId}").get().await() }.get("unreadMessages"))
        // Switching accounts and launching a second activity lets the same test check Bob's side.
        signInAs("Bob")
        val bobs = AppHost.launchMain().get()
        // Setting selectedItemId switches the bottom navigation tab the same way a tap on the item
        // does.
        bobs.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.friendsFragment
        // All three texts must show at once: Ann's name, her message, and the Recents heading.
        assertTrue(AppHost.idleUntil { AppHost.texts(bobs).containsAll(listOf("Ann", "Lunch at noon?", bobs.getString(R.string.recents))) })
    }

    @Test
    fun c3_friendDetailsShowTheTabsAndOpenTheChat() {
        val bob = friendBob()
        val activity = AppHost.launchMain().get()
        // The details screen gets Bob's list item and the page to start on as navigation
        // arguments.
        activity.navController.navigate(R.id.friendDetailsFragment, bundleOf("friendListItem" to bob, "defaultPage" to FriendVisibilityIndex.Profile))
        AppHost.idle()
        val view = shown(activity).requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)!!
        // The tab titles must be exactly Path, then Profile, in that order and with no other tabs.
        assertEquals(listOf(R.string.tab_path, R.string.tab_profile).map(activity::getString), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(AppHost.texts(activity).contains("Bob"))
        // Runs the toolbar's chat menu action directly, which is what a menu tap triggers.
        view.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_chat, 0)
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.chatFragment })
    }

    /** Opens the own profile by tapping the user's name on the main screen. */
    private fun openOwnProfile(activity: MainActivity) {
        // Waits for the name to load before tapping it.
        assertTrue(AppHost.idleUntil { activity.findViewById<TextView>(R.id.name_text)!!.text.isNotEmpty() })
        AppHost.tap(activity.findViewById<View>(R.id.name_text)!!)
        // third_button being shown is the sign that the own profile opened. c14 taps it later to
        // export.
        assertTrue(AppHost.idleUntil { activity.findViewById<View>(R.id.third_button)?.isShown == true })
    }

    @Test
    fun c14_friendProfileShowsHeaderExperimentAndAverages() {
        val bob = friendBob()
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.friendDetailsFragment, bundleOf("friendListItem" to bob, "defaultPage" to FriendVisibilityIndex.Profile))
        // Waits for Bob's profile content to load before reading all of the texts at once.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("Eat slowly") })
        val texts = AppHost.texts(activity)
        // The lifestyle goal label is matched upper-cased, as the screen shows it.
        assertTrue(texts.containsAll(listOf("Bob", "Journaling", "0%", activity.getString(R.string.lifestyle_goal).uppercase())))

        // The own profile: a premium account with a meal exports its summary as a PDF.
        val ann = Firebase.auth.currentUser!!.uid
        runBlocking { Firebase.firestore.document("users/$ann").update("premium.accountType", 2L).await() }
        // This note's text is looked for later inside the exported PDF.
        addEntry("Soup", com.melmevio.shared.firebase.data.EntryType.Note)
        // Leaves Bob's details screen before opening Ann's own profile.
        activity.navController.popBackStack()
        openOwnProfile(activity)
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains(activity.getString(R.string.lifetime_averages)) })
        // Meals on and off path: the server counts them, and the lifetime share follows each change.
        val lifetime = { AppHost.texts(activity.findViewById<View>(R.id.lifetime_averages)!!) }
        // Finds a meal's document path by its description. single fails if two entries share a
        // description, so each meal text here is unique.
        val meal = { text: String -> runBlocking { Firebase.firestore.collection("entriesByUsers/$ann/entries").get().await() }.documents.single { it.getString("description") == text }.reference.path }
        // Adds two on-path meals and one off-path meal. The Soup note is left out of the share,
        // which only fits if notes are not counted.
        for ((text, path) in listOf("Rice" to PathType.ON, "Bread" to PathType.ON, "Cake" to PathType.OFF)) addEntry(text, com.melmevio.shared.firebase.data.EntryType.Food, path)
        // Two of three meals are on path, which is 66.7 percent, shown as 66%. The share is
        // therefore truncated, not rounded to 67.
        assertTrue(AppHost.idleUntil { "66%" in lifetime() })
        runBlocking { AppHost.component().mealDetailInteractor.deleteMeal(meal("Bread")) }
        // Deleting Bread leaves Rice on and Cake off: one of two, so 50%.
        assertTrue(AppHost.idleUntil { "50%" in lifetime() })
        // Flips the path of Cake's single food item, which is read back from its entry.
        runBlocking { with(AppHost.component().mealDetailInteractor) { tooglePathType(meal("Cake"), mealDetailDataSource.getEntry(meal("Cake")).foods.single()) } }
        // Rice and Cake are both on path now: two of two, so 100%.
        assertTrue(AppHost.idleUntil { "100%" in lifetime() })
        AppHost.tap(activity.findViewById<View>(R.id.third_button)!!)
        // The export can be slow, so this waits up to 15000 for the activity to start another
        // activity.
        assertTrue(AppHost.idleUntil(15000) { shadowOf(activity).peekNextStartedActivity() != null })
        // Intent.createChooser stores the real intent under EXTRA_INTENT, and that inner intent
        // carries the PDF type.
        val shown = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", shown.type)
        // The cache's pdf folder must hold exactly one file, or single fails.
        val pdf = java.io.File(activity.cacheDir, "pdf").listFiles()!!.single()
        // The raw file must start with the %PDF header and contain "Soup" as plain text.
        assertTrue(pdf.readText().startsWith("%PDF") && "Soup" in pdf.readText())
    }

    @Test
    fun c8_showFriendCodeCopiesIt() {
        // Ann is never signed in again in this test, so the e-mail map is not needed here.
        AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        // The code comes in as a navigation argument, with no Firestore lookup.
        activity.navController.navigate(R.id.showFriendCodeFragment, bundleOf("code" to "ABCD2345"))
        AppHost.idle()
        // The eight characters are shown as two groups of four joined by a dash.
        assertEquals("ABCD-2345", (view(activity, R.id.code) as TextView).text.toString())
        // Clicking the fragment's root view copies the code.
        shown(activity).requireView().performClick()
        AppHost.idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard gets the code without the dash.
        assertEquals("ABCD2345", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.copied_to_clipboard)))
    }

    @Test
    fun c7_manageFriendSettingsResetsTheCode() {
        val ann = AppHost.signUp("Ann")
        // A code must already exist before the settings screen opens, so that the reset has one to
        // replace.
        runBlocking { AppHost.component().friendsInteractor.resetFriendCode() }
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.manageFriendSettings)
        // Waits for a formatted code: eight characters and a dash, as in ABCD-2345, make nine.
        assertTrue(AppHost.idleUntil { (view(activity, R.id.invite_code_value) as TextView).text.length == 9 })
        // Keeps the code shown before the reset, to compare with the new one.
        val before = (view(activity, R.id.invite_code_value) as TextView).text.toString()
        view(activity, R.id.button_reset_code).performClick()
        AppHost.idle()
        // The reset only happens once the confirmation dialog is accepted.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        val stored = { runBlocking { Firebase.firestore.collection("users").document(ann).get().await() }.getString("premium.friendCode")!! }
        // Formats the stored code as the screen does, ABCD2345 becoming ABCD-2345, and waits until
        // it differs from the code shown before.
        assertTrue(AppHost.idleUntil { stored().chunked(4).joinToString("-") != before })
        // Once the request ends the screen shows the new code, not the one from before the reset.
        val shown = { (view(activity, R.id.invite_code_value) as TextView).text.toString() }
        // Waits until the screen agrees with the stored code.
        assertTrue(AppHost.idleUntil { shown() == stored().chunked(4).joinToString("-") })
        AppHost.idle()
        // After further idling the two must still match, so a late update cannot put the old code
        // back.
        assertEquals(stored().chunked(4).joinToString("-"), shown())
    }

    @Test
    fun c4_connectionSettingsSwitchAndDisconnect() {
        val bob = friendBob()
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.friendDetailsFragment, bundleOf("friendListItem" to bob, "defaultPage" to FriendVisibilityIndex.Profile))
        // Matches the Compose button by its upper-cased label.
        clickNode(activity, activity.getString(R.string.connection_settings).uppercase())
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.connectionSettingsDialogFragment })
        // A dialog destination is not the primary navigation fragment, so the dialog's view is
        // taken from the last child fragment.
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last().requireView()
        val switch = dialog.findViewById<SwitchCompat>(R.id.switch_meals)!!
        // The switch must be enabled and on before it is clicked, so that the click turns it off.
        assertTrue(AppHost.idleUntil { switch.isEnabled && switch.isChecked })
        switch.performClick()
        val ann = Firebase.auth.currentUser!!.uid
        // single fails unless Ann has exactly one connections document.
        val connection = { runBlocking { Firebase.firestore.collection("connections").whereEqualTo("userID", ann).get().await() }.documents.single() }
        // Turning the meals switch off must write false to notifications.timeline.
        assertTrue(AppHost.idleUntil { connection().get("notifications.timeline") == false })
        dialog.findViewById<View>(R.id.disconnectButton)!!.performClick()
        // The disconnect returns to the details screen, and the confirmation dialog is answered
        // there.
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.friendDetailsFragment })
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // The relation is removed: no rels document lists Ann any more.
        assertTrue(AppHost.idleUntil { runBlocking { Firebase.firestore.collection("rels").whereArrayContains("userIDs", ann).get().await() }.isEmpty })
    }

    @Test
    fun c6_inviteMoreOpensManageFriendSettings() {
        AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.inviteFriendFragment)
        AppHost.idle()
        view(activity, R.id.button_more).performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.inviteFriendMoreDialogFragment })
        // The "more" dialog is reached the same way as in c4, through the last child fragment.
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last().requireView()
        dialog.findViewById<View>(R.id.reset_friend_code)!!.performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.manageFriendSettings })
    }

    @Test
    fun c15_chartSelectorSavesTheChosenCharts() {
        AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        openOwnProfile(activity)
        AppHost.tap(activity.findViewById<View>(R.id.first_button)!!)
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.chartSelectorFragment })
        // Checkboxes are the nodes that carry a ToggleableState.
        val boxes = { nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        assertTrue(AppHost.idleUntil { boxes().size > 1 })
        // Counts the boxes before any change, to compare with what gets saved.
        val charts = boxes().size
        // The first box must start checked, since the saved list then has one fewer series than
        // there are boxes.
        boxes().first().config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
        view(activity, R.id.button).performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment })
        // Takes the first emission of the saved series names for LASTWEEK. The !! fails if none
        // were saved.
        val saved = runBlocking { AppHost.component().profileInteractor.chartRepository.observeSeriesNames(ChartQueryType.LASTWEEK).first() }!!
        // For example, five boxes with one of them cleared leave four saved series.
        assertEquals(charts - 1, saved.size)
    }

    @Test
    fun c13_notificationRowOpensTheMealComments() {
        val ann = signUp("Ann")
        addEntry("Soup", com.melmevio.shared.firebase.data.EntryType.Food)
        // Ann's only entry is Soup, so single gives its document.
        val meal = runBlocking { Firebase.firestore.collection("entriesByUsers/$ann/entries").get().await() }.documents.single()
        // Bob comments on Ann's meal through the app; the server tells Ann.
        val bob = AppHost.signUp("Bob")
        runBlocking { AppHost.component().commentDataSource.addComment(ann, meal.id, "Tasty", null) }
        // Switches back to Ann so that her notifications load.
        signInAs("Ann")
        runBlocking {
            // Bob liked Ann's meal 26 hours ago.
            Firebase.firestore.collection("notifications").add(mapOf(
                "assignedID" to ann, "assignedType" to 0L, "date" to java.time.Instant.now().minusSeconds(26 * 3600).epochSecond, "type" to 2L,
                "name" to "Bob", "userID" to bob, "opened" to false, "payload" to mapOf("userID" to ann, "entryID" to "e2", "value" to "like"),
            )).await()
            // And 55 minutes ago, which shows as an hour.
            Firebase.firestore.collection("notifications").add(mapOf(
                "assignedID" to ann, "assignedType" to 0L, "date" to java.time.Instant.now().minusSeconds(55 * 60).epochSecond, "type" to 2L,
                "name" to "Cy", "userID" to bob, "opened" to false, "payload" to mapOf("userID" to ann, "entryID" to "e3", "value" to "like"),
            )).await()
        }
        val activity = AppHost.launchMain().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.notificationsFragment
        // Cy's row must start with "Cy liked your" and end with 1h.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).any { it.startsWith("Cy liked your") && it.endsWith("1h") } })
        // The comment row comes from the server and is matched by its leading words.
        clickNode(activity, "Bob commented")
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.mealCommentFragment })
        // Returns to the list to reach the older row.
        activity.navController.popBackStack()
        // The third row is below the fold: the user scrolls down to it.
        fun scrollDown() = nodes(activity.window.decorView).firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f)
        // Each poll lays out Compose and looks for the one-day row, 26 hours ago shown as 1d. If
        // it is absent, the also block scrolls and still yields false, so polling goes on after
        // each scroll.
        assertTrue(AppHost.idleUntilMovingClock { AppHost.layOutCompose(activity); AppHost.texts(activity).any { "liked your" in it && it.endsWith("1d") } || false.also { scrollDown() } })
        clickNode(activity, "Bob liked your")
        // The liked meal is Ann's own.
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.mealDetailFragmentCompose })
        // The meal screen's userId argument must be Ann's id.
        assertEquals(ann, activity.navController.currentBackStackEntry!!.arguments!!.getString("userId"))
    }

    /** Taps an action of the connect tab's top bar: add a connection (0) or the messages (1). */
    private fun clickConnectTopBarAction(activity: MainActivity, index: Int) {
        // Switches to the connect tab before looking for its actions.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.connectMainFragment
        // Keeps only clickable, enabled nodes with no text, which leaves the top bar's icon
        // actions in tree order.
        val actions = { nodes(activity.window.decorView).filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
                n.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
        } }
        // Waits until the list is long enough for the requested index to exist.
        assertTrue(AppHost.idleUntil { actions().size > index })
        actions()[index].config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
    }

    @Test
    fun c1_friendsListShowsTheFriendAndOpensTheChat() {
        friendBob()
        val activity = AppHost.launchMain().get()
        clickConnectTopBarAction(activity, 1)
        // Opening the messages switches the bottom navigation to the friends tab.
        assertEquals(R.id.friendsFragment, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("Bob") })
        // No message yet: the new friend waits under "Start a new chat".
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.start_a_new_chat)))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Only laid-out RecyclerView children are searched, and the first whose texts include Bob
        // is the row.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Bob" in AppHost.texts(it) }
        row.performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.chatFragment })
    }

    @Test
    fun c11_connectTabListsConnectionsAndOpensOne() {
        // Leaves Ann signed in as Bob's friend, and the e-mails of both are recorded.
        friendBob()
        // Bob adds a meal through the app; Ann's latest meals show it.
        signInAs("Bob")
        addEntry("Lentil soup", com.melmevio.shared.firebase.data.EntryType.Food)
        signInAs("Ann")
        val activity = AppHost.launchMain().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.connectMainFragment
        // The list lays out its rows once the loaded screen is laid out, as a draw would.
        assertTrue(AppHost.idleUntilMovingClock { AppHost.layOutCompose(activity); AppHost.texts(activity).any { "Lentil soup" in it } })
        // The card's controls without text, in their order: the photo, the comments icon and the path icon after it.
        val controls = { nodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Lentil soup" in it.text } }
            ?.parent?.children.orEmpty().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ToggleableState) == null && it.config.getOrNull(SemanticsProperties.Text) == null } }
        // Each index matches the card control that leads to the screen paired with it.
        for ((i, screen) in listOf(R.id.mealDetailFragmentCompose, R.id.mealCommentFragment, R.id.friendDetailsFragment).withIndex()) {
            // The card is looked up again on every pass, since popping back rebuilds it.
            assertTrue(AppHost.idleUntilMovingClock { AppHost.layOutCompose(activity); controls().size == 3 })
            controls()[i].config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == screen })
            // The path icon opens the details screen on the Path page.
            if (screen == R.id.friendDetailsFragment) assertEquals(FriendVisibilityIndex.Path, activity.navController.currentBackStackEntry!!.arguments!!.get("defaultPage"))
            activity.navController.popBackStack()
        }
        // Waits for the card to come back after the last pop before going on.
        assertTrue(AppHost.idleUntilMovingClock { AppHost.layOutCompose(activity); controls().size == 3 })
        clickNode(activity, activity.getString(R.string.my_connections))
        // Opens Bob from the connections list.
        clickNode(activity, "Bob")
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.friendDetailsFragment })
    }

    @Test
    fun c5_inviteFriendMakesCodeAndLinkAndShares() {
        val ann = AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        tabs.selectedItemId = R.id.connectMainFragment
        // With no connections the connect tab shows the invite section in place of the list.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains(activity.getString(R.string.invite_others)) })
        // Switches to the friends tab, which shows the invite button when there are no friends.
        tabs.selectedItemId = R.id.friendsFragment
        val invite = { activity.findViewById<View>(R.id.button_invite_friend) }
        assertTrue(AppHost.idleUntil { invite()?.isShown == true })
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.friends_empty)))
        invite()!!.performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.inviteFriendFragment })

        val stored = { runBlocking { Firebase.firestore.collection("users").document(ann).get().await() }.getString("premium.friendCode") }
        // The link carrying inviteCode= means a code was stored by then, so stored()!! holds.
        assertTrue(AppHost.idleUntil { (view(activity, R.id.invite_link) as TextView).text.contains("inviteCode=") })
        val code = stored()!!
        view(activity, R.id.button_send_invite_link).performClick()
        AppHost.idle()
        // The share also goes through a chooser, and the shared text sits in the inner intent.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("inviteCode=$code"))
        view(activity, R.id.button_show_invite_code).performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.showFriendCodeFragment })
        // The code screen shows the stored code in dashed groups of four.
        assertTrue(AppHost.texts(activity).contains(code.chunked(4).joinToString("-")))
        // One code was made, so the shared link still names the stored one.
        assertEquals(code, stored())
    }

    @Test
    fun c12_connectAddEntersTheirCode() {
        val (_, code) = bobWithCode()
        // Ann is already Bob's friend before she enters his code.
        runBlocking { AppHost.component().friendsInteractor.addFriend(code, "level3") }
        val activity = AppHost.launchMain().get()
        clickConnectTopBarAction(activity, 0)
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.connectAddFragment })
        // Picks the enter-their-code option on the add screen.
        clickNode(activity, activity.getString(R.string.enter_their_code))
        val field = { nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        assertTrue(AppHost.idleUntil { field() != null })
        // Enters the code as stored, with no reformatting.
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        AppHost.idle()
        clickNode(activity, "ADD CONNECTION")
        // Even for an existing friend, entering the code leads to the connect screen.
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.connectWithFriendFragment })
    }
}
