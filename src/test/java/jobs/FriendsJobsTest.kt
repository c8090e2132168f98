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

/** C1-C15: friends, chat, connect, notifications and profile. */
@RunWith(RobolectricTestRunner::class)
class FriendsJobsTest {

    /** Signs Bob up with a fresh friend code, then Ann; returns Bob's id and code. */
    private fun bobWithCode(): Pair<String, String> = runBlocking {
        val bob = AppHost.signUp("Bob")
        AppHost.component().friendsInteractor.resetFriendCode()
        val code = Firebase.firestore.collection("users").document(bob).get().await().getString("premium.friendCode")!!
        AppHost.signUp("Ann")
        bob to code
    }

    /** Bob and Ann become friends through the app's own add; Ann is signed in. Returns Bob's relation as Ann sees it. */
    private fun friendBob(): FriendListItem = runBlocking {
        val (bob, code) = bobWithCode()
        AppHost.component().friendsInteractor.addFriend(code, "level3")
        AppHost.component().friendsInteractor.findFriendListItem(bob)!!
    }

    private fun nodes(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the Compose node whose text or description contains the text. */
    private fun clickNode(activity: MainActivity, text: String) {
        val node = nodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { text in it }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
    }

    private fun shown(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun c9_enterFriendCodeFindsTheFriend() {
        val (_, code) = bobWithCode()
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.enterFriendCodeFragment)
        AppHost.idle()
        val view = shown(activity).requireView()
        view.findViewById<EditText>(R.id.code_edit_text)!!.setText(code.replace("-", "").lowercase())
        AppHost.idle()
        view.findViewById<android.view.View>(R.id.button_ok)!!.performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.connectWithFriendFragment })
        assertTrue(AppHost.texts(activity).any { "Bob" in it })
    }

    @Test
    fun c10_connectWithFriendAddsTheFriend() {
        val (bob, code) = bobWithCode()
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.connectWithFriendFragment, bundleOf("accessCode" to null, "inviteCode" to code))
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("Bob") })
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.add_as_friend)))
        shown(activity).requireView().findViewById<View>(R.id.button_add_friend)!!.performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment })
        val ann = Firebase.auth.currentUser!!.uid
        val relation = runBlocking { Firebase.firestore.collection("rels").whereArrayContains("userIDs", ann).get().await() }.documents.single()
        assertEquals(setOf(ann, bob), (relation.get("userIDs") as List<*>).toSet())
    }

    @Test
    fun c1_friendsListShowsTheFriendAndOpensTheChat() {
        friendBob()
        val activity = AppHost.launchMain().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.friendsFragment
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("Bob") })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Bob" in AppHost.texts(it) }
        row.performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.chatFragment })
    }

    @Test
    fun c2_chatSendsAMessage() {
        val bob = friendBob()
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(GlobalNavDirections.actionChat(bob, bob.conversationId, bob.name, null))
        assertTrue(AppHost.idleUntil { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsActions.SetText) != null } })
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lunch at noon?"))
        AppHost.idle()
        clickNode(activity, "Send")
        val messages = Firebase.firestore.collection("conversations").document(bob.conversationId).collection("messages")
        assertTrue(AppHost.idleUntil { runBlocking { messages.get().await() }.documents.any { it.getString("message") == "Lunch at noon?" } })
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).contains("Lunch at noon?") })
    }

    @Test
    fun c3_friendDetailsShowTheTabsAndOpenTheChat() {
        val bob = friendBob()
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.friendDetailsFragment, bundleOf("friendListItem" to bob, "defaultPage" to FriendVisibilityIndex.Profile))
        AppHost.idle()
        val view = shown(activity).requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(listOf(R.string.tab_path, R.string.tab_profile).map(activity::getString), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(AppHost.texts(activity).contains("Bob"))
        view.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_chat, 0)
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.chatFragment })
    }
}
