/*
 * Tests the timeline, meal, comment, capture, favourites, custom-question and web-share screens
 * under Robolectric against Firebase, checking both what the screens show and what is stored in
 * Firestore. A test signs up through AppHost and seeds data in one of two ways: through the app's
 * own interactors (entry, call) or by writing Firestore documents directly (comment, the
 * accountType updates). It then launches MainActivity and moves between screens by navigation
 * destination id. Waits go through until, which lays out the Compose tree first when composeShown
 * is set, so Compose tests set that field before their first wait. JUnit makes a new instance for
 * each test, so that field starts null every time.
 */
package jobs

import app.host.AppHost
import app.mealdetail.CreateMealDetail
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import android.widget.EditText
import app.model.QA
import app.model.QAElement
import android.graphics.Bitmap
import android.net.Uri
import com.melmevio.shared.analytics.FoodAddedSource
import java.io.File
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melmevio.shared.firebase.data.UserType
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.state.ToggleableState
import com.google.firebase.ktx.Firebase
import com.melmevio.android.MainActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.auth.ktx.auth
import kotlinx.coroutines.tasks.await
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B1-B12: timeline and meals. */
@RunWith(RobolectricTestRunner::class)
class MealJobsTest {

    /** Now, kept clear of the 3 a.m. day end (times before it count toward the day before), so that a test's entries stay on one day. */
    private fun nowClearOfDayEnd() = LocalDateTime.now().let { if (it.toLocalTime() in java.time.LocalTime.of(3, 0)..java.time.LocalTime.of(3, 10)) it.minusMinutes(15) else it }

    /** Makes an entry (an activity is a 30-minute walk) through the app's MealDetailInteractor; returns its time as the timeline shows it. */
    private fun entry(text: String, type: EntryType = EntryType.Note, date: LocalDateTime = LocalDateTime.now().minusMinutes(5)): String = runBlocking {
        // Only an activity gets the walking subtype and the 30-minute duration, and only a food
        // gets the image name, so a note carries neither. The default date is worked out at each
        // call, five minutes before that moment.
        AppHost.component().mealDetailInteractor.createEntry(
            type, CreateMealDetail(text, emptyList(), emptyMap(), date, date.toLocalTime(), UserMeasurementSystem.Metric,
                ActivitySubType.Walking.takeIf { type == EntryType.Activity }, Duration.ofMinutes(30).takeIf { type == EntryType.Activity }, null, "", PathType.ON),
            true, if (type == EntryType.Food) "meal.jpg" else null, null, false, FoodAddedSource.TEXT_ONLY,
        )
        // Formats the same local date-time with a US 12-hour pattern, so 14:05 becomes "2:05 PM".
        // tapEntry matches this text against the row texts, and as the last expression it is the
        // value runBlocking returns.
        date.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
    }

    /** Runs app code off the main thread while the main looper keeps going (its tasks answer there). */
    private fun <T> call(block: suspend () -> T): T {
        // The block runs on the IO dispatcher so the main thread is free for idleUntil to pump the
        // main looper.
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // Pumps for at most 8000, the same limit every wait in this class passes, stopping early
        // once the job has completed.
        AppHost.idleUntil(8000) { job.isCompleted }
        // await hands back the block's result, or rethrows its exception, since async keeps a
        // failure until it is awaited.
        return runBlocking { job.await() }
    }

    /** A comment as CommentDataSourceFirebase.addComment writes it. */
    private fun comment(meal: DocumentSnapshot, uid: String, text: String, thread: String? = null) = runBlocking {
        // Writes straight to the meal's comments subcollection, so these keys must match what the
        // screens read. A top-level comment uses the meal id as threadID, while a reply passes its
        // parent comment's id as thread; both keep the meal id as rootThreadID. creationDate is in
        // seconds, which b6 relies on when it moves it back. Returns the new document id, which a
        // reply then passes as thread.
        meal.reference.collection("comments").add(mapOf(
            "threadID" to (thread ?: meal.id), "rootThreadID" to meal.id, "creationDate" to System.currentTimeMillis() / 1000, "entryOwnerID" to uid,
            "name" to "Ann", "userID" to uid, "avatarURL" to null, "text" to text, "privacyGroupIDs" to emptyList<String>(), "replyCount" to 0, "privateReplyCount" to 0,
        )).await().id
    }

    /**
     * Each call asks AppHost again rather than keeping a list, so callers see the tree as it is
     * after the last layout.
     */
    private fun nodes(activity: MainActivity) = AppHost.nodes(activity.window.decorView)

    /**
     * One blocking read of all the user's entry documents. The waits call it inside their
     * conditions, so each poll reads the store again. An empty collection gives an empty list, on
     * which single() throws.
     */
    private fun entries(uid: String) = runBlocking { Firebase.firestore.collection("entriesByUsers/$uid/entries").get().await().documents }

    /** Taps the timeline's entry shown with this text (and, where given, this icon: a movement row shows only its time and icon). */
    private fun tapEntry(activity: MainActivity, text: String, icon: Int? = null) {
        // Looks only at the RecyclerView's attached children, so a row scrolled out of view is not
        // found. With an icon, a row matches only if one of its ImageViews shows a drawable that
        // Robolectric's shadow records as made from that resource id.
        fun row() = activity.findViewById<RecyclerView>(R.id.recyclerview)?.children?.firstOrNull { row ->
            text in AppHost.texts(row) && (icon == null || row.allViews.any { (it as? ImageView)?.drawable?.let { d -> shadowOf(d).createdFromResId } == icon })
        }
        // After the wait, row() is evaluated again rather than kept from the check.
        assertTrue(until { row() != null })
        row()!!.performClick()
    }

    /** Runs the main looper, its clock moving on (the screens debounce), until the condition holds. */
    private fun until(condition: () -> Boolean) = AppHost.idleUntilMovingClock(8000) {
        // Laying out the Compose activity before each check lets semantics nodes and texts reflect
        // state changed since the last frame. For view-only tests composeShown stays null and this
        // step is skipped.
        composeShown?.let(AppHost::layOutCompose)
        condition()
    }

    /** Set by the tests of Compose screens. */
    private var composeShown: MainActivity? = null

    /**
     * Adds a comment and a reply to a food entry and backdates the comment. It then opens the
     * comment screen by document path, follows the reply-count link into the thread, and toggles
     * the reply's heart on and off, checking the reactions subcollection each time.
     */
    @Test
    fun b6_commentThreadOpensFromItsLinkAndLikesAReply() {
        val uid = AppHost.signUp("Ann")
        // Set before the screen opens, so the comment screen does not send this account to the
        // paywall as it does in b5.
        runBlocking { Firebase.firestore.document("users/$uid").update("premium.accountType", 2L).await() }
        entry("Oat porridge", EntryType.Food)
        // single() holds because only one entry has been written for this user.
        val meal = entries(uid).single()
        val comment = comment(meal, uid, "Looks tasty")
        // Passing the first comment's id as thread puts this one in that comment's thread.
        val reply = comment(meal, uid, "Thank you", comment)
        // The comment was written 25 hours ago: one day.
        runBlocking { meal.reference.collection("comments").document(comment).update("creationDate", System.currentTimeMillis() / 1000 - 25 * 3600).await() }
        val activity = AppHost.launchMain().get().also { composeShown = it }
        // Opens the comment destination directly with the owner's uid and the meal's document
        // path, not through the timeline.
        activity.navController.navigate(R.id.mealCommentFragment, bundleOf("userId" to uid, "entryDocumentPath" to meal.reference.path))
        // 25 hours is 90000 seconds back, which the screen shows as "1d". The wait needs both the
        // comment text and that label among the shown texts.
        assertTrue(until { AppHost.texts(activity).containsAll(listOf("Looks tasty", "1d")) })
        // The server counts the reply on its comment.
        tapNode(activity) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "1 reply" } == true }
        // The reply text only shows once the thread destination is reached, so both are checked in
        // one wait.
        assertTrue(until { activity.navController.currentDestination?.id == R.id.mealCommentThreadFragment && "Thank you" in AppHost.texts(activity) })
        // Reactions live under the reply's own document, so the counts below read this
        // subcollection.
        val reactions = meal.reference.collection("comments").document(reply).collection("reactions")
        // The reply's heart is the thread's last toggle.
        fun heart() = nodes(activity).last { SemanticsProperties.ToggleableState in it.config }.config[SemanticsProperties.ToggleableState]
        // The last toggleable node is looked up when the tap is made. Matching on its id also
        // makes tapNode require it to be clickable and enabled.
        tapNode(activity) { it.id == nodes(activity).last { n -> SemanticsProperties.ToggleableState in n.config }.id }
        // One tap writes one reaction document and turns the toggle On, and the wait needs the
        // store and the screen to agree.
        assertTrue(until { runBlocking { reactions.get().await() }.size() == 1 && heart() == ToggleableState.On })
        tapNode(activity) { it.id == nodes(activity).last { n -> SemanticsProperties.ToggleableState in n.config }.id }
        // A second tap on the same toggle deletes the reaction, so the subcollection is empty
        // again and the toggle reads Off.
        assertTrue(until { runBlocking { reactions.get().await() }.isEmpty && heart() == ToggleableState.Off })
    }

    /** Taps, as a user can, the first enabled Compose node with a click action that matches. */
    private fun tapNode(activity: MainActivity, match: (SemanticsNode) -> Boolean) {
        // A node qualifies only if it has an OnClick action, is not marked Disabled and matches. A
        // disabled button therefore keeps the wait polling instead of being tapped.
        fun node() = nodes(activity).firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && match(it) }
        assertTrue(until { node() != null })
        // The node is found again after the wait, and its click action is invoked through
        // semantics.
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A view of the dialog on screen. */
    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id)

    /** Taps the view as a user can: once it is shown, enabled and has a listener. */
    private fun tap(activity: MainActivity, id: Int) {
        // All three must hold together; a view that exists but is hidden, disabled or has no
        // listener keeps the wait polling.
        assertTrue(until { activity.findViewById<View>(id)?.run { isShown && isEnabled && hasOnClickListeners() } == true })
        activity.findViewById<View>(id)!!.performClick()
    }

    /**
     * Writes a small JPEG, opens path and date with its file URI and camera as the source, and
     * saves with path off. Checks the stored numbers, the return to the main screen, the uploaded
     * image URL, and that back then finishes the activity.
     */
    @Test
    fun b9_pathAndDateOfAPhotoCreateTheMeal() {
        val uid = AppHost.signUp("Ann")
        // mkdirs makes the meals folder so the stream below can open the file; its result is
        // ignored when the folder already exists.
        val photo = File(AppHost.app().cacheDir, "meals/meal_1.jpg").apply { parentFile!!.mkdirs() }
        // An 8x8 blank bitmap compressed at quality 90 gives the screen a real, readable image in
        // a tiny file.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.capturePathAndDateFragment, bundleOf("imageUri" to Uri.fromFile(photo), "source" to FoodAddedSource.CAMERA))
        assertTrue(until { activity.findViewById<View>(R.id.path_off_button)?.isShown == true })
        // Checked once, without waiting, because the buttons above are already shown: the date
        // label carries the current year.
        assertTrue(LocalDateTime.now().year.toString() in activity.findViewById<TextView>(R.id.date)!!.text)
        activity.findViewById<View>(R.id.path_off_button)!!.performClick()
        activity.findViewById<View>(R.id.button_save)!!.performClick()
        // Waits for an entry whose stored type number is 0, the same number b8 waits for after a
        // camera photo.
        assertTrue(until { entries(uid).any { (it.get("type") as? Number)?.toInt() == 0 } })
        // With path off chosen, the stored pathType number is 2. single() also proves that only
        // one entry was written.
        assertEquals(2, (entries(uid).single().get("pathType") as Number).toInt())
        assertTrue(until { activity.navController.currentDestination?.id == R.id.mainFragment })
        // The image worker uploads the photo to the current start's store and puts its download URL on the food.
        assertTrue(until { entries(uid).single().get("foods").toString().contains("downloadURL_1080=file://${AppHost.app().filesDir.path}/") })
        // Back on the main screen leaves the app.
        activity.onBackPressedDispatcher.onBackPressed()
        // isFinishing turns true once back from the main destination has left the app.
        assertTrue(until { activity.isFinishing })
    }

    /**
     * Shows the empty favourites grid and adds a gallery photo. It holds the upload while only the
     * 240 size is stored, to check that Done refuses that favourite, then lets the upload finish
     * and saves the favourite as a meal with both URLs.
     */
    @Test
    fun b10_favoritesShowTheEmptyGridThenAPhotoAddedFromTheGallery() {
        val uid = AppHost.signUp("Ann")
        val photo = File(AppHost.app().cacheDir, "gallery.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.favoritesFragment)
        // child_empty is the grid's empty state, shown before any favourite exists.
        assertTrue(until { activity.findViewById<View>(R.id.child_empty)?.isShown == true })
        // The upload that stores the small size waits, after the screen has heard of it, until the test lets it go on.
        val smallOnly = java.util.concurrent.CountDownLatch(1)
        // The listener counts smallOnly down once, then blocks on goOn, so the test can act while
        // the store holds only the small URL. The count check keeps it from blocking a second
        // time.
        val goOn = java.util.concurrent.CountDownLatch(1)
        // The thread check keeps the block off the main looper's thread, which until must keep
        // pumping. A snapshot counts only when some favourite has the 240 URL and not the 1080
        // one.
        val watch = Firebase.firestore.collection("users/$uid/favoriteEntries").addSnapshotListener { snapshot, _ ->
            if (Thread.currentThread() != activity.mainLooper.thread && smallOnly.count > 0 && snapshot!!.documents.any { it.get("downloadURL_240") != null && it.get("downloadURL_1080") == null }) {
                smallOnly.countDown()
                // Blocks for at most 30 seconds; the finally block below releases it sooner even
                // when an assertion fails.
                goOn.await(30, java.util.concurrent.TimeUnit.SECONDS)
            }
        }
        // button_add starts an activity for result, which Robolectric records instead of opening a
        // picker.
        tap(activity, R.id.button_add)
        // peek leaves the recorded intent in place for the next line to take.
        assertTrue(until { shadowOf(activity).peekNextStartedActivityForResult() != null })
        // The gallery answers the picker with the photo.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Returns the photo's file URI as RESULT_OK data with the recorded intent, so the activity
        // gets it through its own result handling.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(photo)))
        // child_content replaces the empty state once a favourite exists.
        assertTrue(until { activity.findViewById<View>(R.id.child_content)?.isShown == true })
        // Its tile shows the photo once the small size is stored; chosen then, Done says the image isn't there yet.
        fun tile() = activity.findViewById<ViewGroup>(R.id.child_content)!!.allViews.filterIsInstance<RecyclerView>().first().children.firstOrNull()
        // A tile counts as drawn when its first laid-out ImageView has drawn something and none of
        // it names a placeholder. A tile still on its placeholder keeps the wait going.
        fun tileDrawn() = tile()?.allViews?.filterIsInstance<ImageView>()?.firstOrNull { it.width > 0 }?.let { AppHost.drawn(it).run { isNotEmpty() && none { "placeholder" in it } } } == true
        // Everything that needs the upload held runs inside try, so the listener is removed and
        // the upload released whatever these assertions do.
        try {
            // A count of 0 means the listener has seen the small URL without the large one and is
            // now blocking.
            assertTrue(until { smallOnly.count == 0L && tileDrawn() })
            AppHost.tap(tile())
            tap(activity, R.id.button_done)
            // Done without the large image keeps the user on favourites and shows the
            // favorite_image_not_available text.
            assertTrue(until { activity.getString(R.string.favorite_image_not_available) in AppHost.texts(activity) })
            assertEquals(R.id.favoritesFragment, activity.navController.currentDestination?.id)
        } finally {
            // Removed before the latch is released, so later snapshots no longer reach the
            // blocking branch.
            watch.remove()
            // Lets the held upload go on to store the 1080 size.
            goOn.countDown()
        }
        // Once both sizes are stored, the favourite chosen goes on, with Done, to path and date, where it is saved as a meal.
        assertTrue(until { runBlocking { Firebase.firestore.collection("users/$uid/favoriteEntries").get().await() }.documents.single().run { get("downloadURL_240") != null && get("downloadURL_1080") != null } })
        AppHost.idle()
        assertTrue(until { tileDrawn() })
        AppHost.tap(tile())
        tap(activity, R.id.button_done)
        // With both sizes stored, Done now moves on to path and date.
        assertTrue(until { activity.navController.currentDestination?.id == R.id.capturePathAndDateFragment })
        tap(activity, R.id.path_on_button)
        tap(activity, R.id.button_save)
        // The meal's food gets the favourite's photo in both sizes in the store.
        assertTrue(until { entries(uid).any { (it.get("type") as? Number)?.toInt() == 0 && (it.get("foods") as? Map<*, *>)?.values?.any { it is Map<*, *> && it["downloadURL_240"] != null && it["downloadURL_1080"] != null } == true } })
    }

    /**
     * Creates a custom food question through the interactor and opens it from its list. It adds an
     * answer that is stored, deletes it so it is hidden, then creates a second question with two
     * answers.
     */
    @Test
    fun b11_customQuestionOpensFromItsListAndAnAnswerAddedIsSaved() {
        val uid = AppHost.signUp("Ann")
        // A question with no answers, made off the main thread through call. Only its title and
        // entry type are checked later.
        call { AppHost.component().qaInteractor.createQA(QA(0, "Where?", "", listOf(EntryType.Food), emptyList(), false, true, false, false, ""), EntryType.Food) }
        // single() holds because this is the only custom question written for the user.
        val qa = runBlocking { Firebase.firestore.collection("users/$uid/custom_QAs").get().await().documents.single() }
        val activity = AppHost.launchMain().get()
        // Opens the list for the food entry type, with isNavIconClose passed as false.
        activity.navController.navigate(R.id.listObriRenFragment, bundleOf("entryType" to EntryType.Food, "isNavIconClose" to false))
        tapText(activity, "Where?")
        // Tapping the title opens the editor with the title filled in.
        assertTrue(until { activity.findViewById<EditText>(R.id.edit_question)?.text?.toString() == "Where?" })
        tapText(activity, "Add answer")
        assertTrue(until { activity.findViewById<View>(R.id.edit_description)?.isShown == true })
        activity.findViewById<EditText>(R.id.edit_description)!!.setText("At home")
        tap(activity, R.id.button_done)
        // The stored data is turned into text and searched, so this check does not depend on where
        // the answer sits in the map.
        assertTrue(until { runBlocking { qa.reference.get().await() }.data.toString().contains("At home") })
        // The answer deleted is hidden in the store and leaves the list.
        tapText(activity, "At home")
        tap(activity, R.id.button_delete)
        // Delete asks for confirmation in an AlertDialog, whose positive button is pressed next.
        assertTrue(until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The answer stays under elements.e_0 with visible set to false rather than being removed,
        // and the list stops showing it.
        assertTrue(until { runBlocking { qa.reference.get().await() }.get("elements.e_0.visible") == false && "At home" !in AppHost.texts(activity) })
        // A new question with its answers is saved from the list.
        activity.navController.popBackStack()
        tapText(activity, "Add question")
        assertTrue(until { activity.findViewById<View>(R.id.edit_question)?.isShown == true })
        activity.findViewById<EditText>(R.id.edit_question)!!.setText("When?")
        // Each answer goes through the same add, type and Done steps, and must be listed before
        // the next is added.
        for (answer in listOf("Early", "Late")) {
            tapText(activity, "Add answer")
            assertTrue(until { activity.findViewById<View>(R.id.edit_description)?.isShown == true })
            activity.findViewById<EditText>(R.id.edit_description)!!.setText(answer)
            tap(activity, R.id.button_done)
            assertTrue(until { answer in AppHost.texts(activity) })
        }
        // This Done saves the whole question with its answers.
        tap(activity, R.id.button_done)
        // Reads the whole collection the first question sits in. The second answer added, "Late",
        // is stored under e_1.
        assertTrue(until { runBlocking { qa.reference.parent.get().await() }.documents.any { it.getString("title") == "When?" && it.get("elements.e_1.name") == "Late" } })
    }

    /** Taps, as a user can, the shown text that has a listener. */
    private fun tapText(activity: MainActivity, text: String) {
        // Searches every view in the window and needs an exact full-text match; when several views
        // show the text, the first in traversal order wins.
        fun view() = activity.window.decorView.allViews.firstOrNull { it is TextView && it.text.toString() == text && it.isShown && it.isEnabled && it.hasOnClickListeners() }
        assertTrue(until { view() != null })
        view()!!.performClick()
    }

    /**
     * Opens the camera screen, grants the permission it requests, takes a photo with the host's
     * camera, and saves it with path off as a meal entry.
     */
    @Test
    fun b8_cameraScreenAsksForTheCameraAndAPhotoTakenGoesOnToPathAndDate() {
        val uid = AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.captureImageFragment)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.captureImageFragment })
        tap(activity, R.id.button_enable_camera)
        // The enable button requests permissions, which Robolectric records instead of showing a
        // prompt.
        assertTrue(until { shadowOf(activity).lastRequestedPermission != null })
        // The user allows what the screen asks for.
        val request = shadowOf(activity).lastRequestedPermission
        // Granting on the application shadow makes later permission checks pass; the callback
        // below then tells the screen.
        shadowOf(AppHost.app()).grantPermissions(*request.requestedPermissions)
        // A zero-filled IntArray, one entry per permission, reports each as PERMISSION_GRANTED,
        // whose value is 0.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // The camera under the host takes the photo.
        tap(activity, R.id.button_capture)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.capturePathAndDateFragment })
        tap(activity, R.id.path_off_button)
        tap(activity, R.id.button_save)
        // Waits for a stored entry of type number 0, as b9 does.
        assertTrue(until { entries(uid).any { (it.get("type") as? Number)?.toInt() == 0 } })
    }

    /**
     * Opens a food entry's comment screen and sends a comment twice. The first send, from an
     * unpaid account, leads to the paywall; the second, after the account is made premium, must be
     * stored and listed.
     */
    @Test
    fun b5_commentSentOnAMealShowsInItsList() {
        val uid = AppHost.signUp("Ann")
        entry("Oat porridge", EntryType.Food)
        val meal = entries(uid).single()
        val activity = AppHost.launchMain().get().also { composeShown = it }
        activity.navController.navigate(R.id.mealCommentFragment, bundleOf("userId" to uid, "entryDocumentPath" to meal.reference.path))
        // The text field is the node with a SetText action, and the wait lasts until Compose has
        // laid it out.
        assertTrue(until { nodes(activity).any { SemanticsActions.SetText in it.config } })
        // Comments are for premium accounts: an unpaid one is sent to the paywall.
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Looks tasty"))
        // Lets the new text reach the screen's state before the IME action reads it.
        AppHost.idle()
        // Sending goes through the field's IME action, not a button.
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
        assertTrue(until { activity.navController.currentDestination?.id == R.id.subscriptionListingFragment })
        // Returns from the paywall to the comment screen to try again.
        activity.navController.popBackStack()
        // The test's own call makes the account premium: an account type above 1 is one without a purchase.
        runBlocking { Firebase.firestore.document("users/$uid").update("premium.accountType", 2L).await() }
        // The field is looked up again after coming back rather than reusing the earlier node.
        assertTrue(until { nodes(activity).any { SemanticsActions.SetText in it.config } })
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Looks tasty"))
        AppHost.idle()
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
        // The comment must first be stored under the meal and then shown in the list.
        assertTrue(until { runBlocking { meal.reference.collection("comments").get().await() }.documents.any { it.getString("text") == "Looks tasty" } })
        assertTrue(until { "Looks tasty" in AppHost.texts(activity) })
    }

    /**
     * Links a friend by code and checks the empty-timeline messages for the user and for the
     * friend. Then it adds a note and a walk and opens each from its timeline row.
     */
    @Test
    fun b1_timelineShowsTheEntriesAndOpensOne() {
        val bob = AppHost.signUp("Bob")
        // The code is read next from the friend's own user document, before the second sign-up.
        call { AppHost.component().friendsInteractor.resetFriendCode() }
        val code = runBlocking { Firebase.firestore.document("users/$bob").get().await() }.getString("premium.friendCode")!!
        AppHost.signUp("Ann")
        // addFriend takes the code and a level string; !! fails the test if findFriendListItem
        // does not find the friend's uid.
        val friend = call { AppHost.component().friendsInteractor.addFriend(code, "level3"); AppHost.component().friendsInteractor.findFriendListItem(bob)!! }
        val activity = AppHost.launchMain().get()
        // The empty-timeline text starts with the signed-in user's name.
        assertTrue(until { AppHost.texts(activity).any { it.startsWith("Ann, your timeline is empty") } })
        // A friend's empty timeline names the friend.
        activity.navController.navigate(R.id.friendDetailsFragment, bundleOf("friendListItem" to friend, "defaultPage" to FriendVisibilityIndex.Path))
        assertTrue(until { AppHost.texts(activity).any { it.startsWith("Bob, your timeline is empty") } })
        activity.navController.popBackStack()
        // Taken once, so the note and the walk are dated from the same moment.
        val now = nowClearOfDayEnd()
        val time = entry("Slept well", date = now.minusMinutes(5))
        tapEntry(activity, time)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.noteDetailFragment })
        assertTrue(until { "Slept well" in AppHost.texts(activity) })
        // An activity row opens the activity with its duration; two hours back would cross the day end before 5 a.m., so the walk keeps to the note's day.
        activity.navController.popBackStack()
        // At 4:20 the walk goes to 3:01 rather than 2:20, which would fall before the 3 a.m. day
        // end. At 13:00 it goes to 11:00. nowClearOfDayEnd keeps now past 3:10, so 3:01 is always
        // in the past.
        val walk = if (now.hour in 3..4) now.withHour(3).withMinute(1) else now.minusHours(2)
        // tapEntry receives the walk's formatted time and no icon, so it taps the first row
        // showing that time.
        tapEntry(activity, entry("Walk", EntryType.Activity, walk))
        assertTrue(until { activity.navController.currentDestination?.id == R.id.activityDetailFragment })
        // "30m" is the 30-minute duration that entry() gives every activity.
        assertTrue(until { AppHost.texts(activity).containsAll(listOf("Walk", "Duration", "30m")) })
    }

    /**
     * Adds a note and three meals around the day boundary and opens the day recap from today's
     * footer. It checks the note and the fast length there, then edits the note from the recap.
     */
    @Test
    fun b2_dayRecapOpensFromTheTimeline() {
        val uid = AppHost.signUp("Ann")
        val now = nowClearOfDayEnd()
        entry("Slept well", date = now.minusMinutes(5))
        // The fast runs from the day before's last meal to the day's first (today's footer sums up that day).
        val firstMeal = now.minusMinutes(4).truncatedTo(java.time.temporal.ChronoUnit.MINUTES)
        // The day the first meal counts toward: at 2:30 on the 10th it is the 9th, at 9:00 it is
        // the 10th.
        val day = firstMeal.toLocalDate().let { if (firstMeal.hour < 3) it.minusDays(1) else it }
        // 20:00 on the day before, the last meal before the fast.
        val lastMealBefore = day.minusDays(1).atTime(20, 0)
        entry("Soup", EntryType.Food, lastMealBefore)
        entry("Oats", EntryType.Food, firstMeal)
        entry("Salad", EntryType.Food, firstMeal.plusMinutes(2))
        // A first meal at 09:14 after 20:00 the evening before gives 13 hours 14 minutes, shown as
        // "13h 14m".
        val fast = Duration.between(lastMealBefore, firstMeal)
        val activity = AppHost.launchMain().get()
        // Today's entries fill the screen: the user scrolls down to the footer, which sums up today and yesterday, and taps its recap.
        val timeline = activity.findViewById<RecyclerView>(R.id.recyclerview)!!
        fun todaysRecap() = timeline.children.firstOrNull { row -> row.allViews.any { it is TextView && "on path · Today" in it.text } }
            ?.allViews?.firstOrNull { it is TextView && it.text.toString() == "Day recap" && it.isShown && it.isEnabled && it.hasOnClickListeners() }
        // Each failed poll scrolls the list by -100 pixels before the next one. false.also keeps
        // the condition false while scrolling, so the wait ends only when the recap link is found.
        assertTrue(until { todaysRecap() != null || false.also { timeline.scrollBy(0, -100) } })
        todaysRecap()!!.performClick()
        assertTrue(until { activity.navController.currentDestination?.id == R.id.torleVanFragment })
        assertTrue(until { "Slept well" in AppHost.texts(activity) })
        // toHours gives whole hours and toMinutesPart the minutes left over, building the same "Xh
        // Ym" text the screen shows.
        assertTrue(until { "${fast.toHours()}h ${fast.toMinutesPart()}m" in AppHost.texts(activity) })
        // The note is edited in its row and stored on its entry.
        tap(activity, R.id.edit_button)
        (activity.window.decorView.allViews.first { it is EditText && it.text.toString() == "Slept well" } as EditText).setText("Slept well, woke early")
        // setText alone reaches the store; no save tap comes between.
        assertTrue(until { entries(uid).any { it.getString("description") == "Slept well, woke early" } })
    }

    /**
     * Opens the user's meal, edits its description, answers a custom question and changes its
     * date, then checks the stored timestamps. Finally it opens a friend's meal and checks that it
     * offers no options.
     */
    @Test
    fun b3_mealDetailShowsTheMealAndSavesAnEditedDescription() {
        val bob = AppHost.signUp("Bob")
        // The friend's meal is two hours back, and its formatted time is kept for finding its row
        // on the friend's timeline.
        val bobsTime = entry("Bean salad", EntryType.Food, LocalDateTime.now().minusHours(2))
        call { AppHost.component().friendsInteractor.resetFriendCode() }
        val code = runBlocking { Firebase.firestore.document("users/$bob").get().await() }.getString("premium.friendCode")!!
        val uid = AppHost.signUp("Ann")
        val friend = call { AppHost.component().friendsInteractor.addFriend(code, "level3"); AppHost.component().friendsInteractor.findFriendListItem(bob)!! }
        // A food question with one visible answer, "At home", which is stored under the key e_0
        // checked below.
        call { AppHost.component().qaInteractor.createQA(QA(0, "Where?", "", listOf(EntryType.Food), listOf(QAElement("", "At home", 0, true)), false, true, false, false, ""), EntryType.Food) }
        val time = entry("Oat porridge", EntryType.Food)
        val activity = AppHost.launchMain().get().also { composeShown = it }
        tapEntry(activity, time)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.mealDetailFragmentCompose })
        assertTrue(until { "Oat porridge" in AppHost.texts(activity) })
        // The editable node that holds the description; SetText on it replaces the whole text.
        val field = nodes(activity).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Oat porridge" }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Oat porridge with figs"))
        // The new description is stored without any save tap.
        assertTrue(until { entries(uid).any { it.getString("description") == "Oat porridge with figs" } })
        // The owner scrolls down to the question and answers it with its chip.
        nodes(activity).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f)
        tapNode(activity) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "At home" } == true }
        // QAIDs holds a map of chosen answers for each question; the answered one becomes e_0 set
        // to true.
        assertTrue(until { (entries(uid).single().get("QAIDs") as Map<*, *>).values.any { it == mapOf("e_0" to true) } })
        // The options sheet (the top bar's last icon) changes the date; the picked time drops the seconds, which the foods follow.
        val more = nodes(activity).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.top < 100 }.maxBy { it.boundsInRoot.right }.id
        tapNode(activity) { it.id == more }
        tapNode(activity) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Change date and time" } == true }
        // The date picker's confirm and then the time picker's OK keep the values shown; both
        // buttons are found by Material's own ids.
        assertTrue(until { dialogView(com.google.android.material.R.id.confirm_button) != null })
        dialogView(com.google.android.material.R.id.confirm_button)!!.performClick()
        assertTrue(until { dialogView(com.google.android.material.R.id.material_timepicker_ok_button) != null })
        dialogView(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        assertTrue(until { "Date changed" in AppHost.texts(activity) })
        val meal = entries(uid).single()
        val food = (meal.get("foods") as Map<*, *>).values.single() as Map<*, *>
        // Whole minutes have Unix seconds divisible by 60; 12:34:56 would leave 56.
        assertEquals(0L, (meal.get("cUNIXTimestamp") as Number).toLong() % 60)
        // Each food carries the same cUNIXTimestamp as its meal.
        assertEquals(meal.get("cUNIXTimestamp"), food["cUNIXTimestamp"])
        // A friend's meal, opened from the friend's timeline, has only the back button in its top bar (64 dp): no options to delete it.
        activity.navController.navigate(R.id.friendDetailsFragment, bundleOf("friendListItem" to friend, "defaultPage" to FriendVisibilityIndex.Path))
        // The friend's row is found by the time text kept when the friend's meal was made.
        tapEntry(activity, bobsTime)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.mealDetailFragmentCompose && "Bean salad" in AppHost.texts(activity) })
        // Exactly one clickable node lies fully within the top 64 of the root.
        assertEquals(1, nodes(activity).count { SemanticsActions.OnClick in it.config && it.boundsInRoot.bottom <= 64 })
    }

    /**
     * Turns profile link sharing on, resets the link through a confirmation dialog and turns it
     * off, checking each time that the stored share code and the shown link agree.
     */
    @Test
    fun b12_webShareTurnsTheProfileLinkOnResetsItAndTurnsItOff() {
        val uid = AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.webShareFragment, bundleOf("isNavIconClose" to false))
        fun switch() = activity.findViewById<CompoundButton>(R.id.link_sharing_switch)!!
        // Empty when the link view is hidden, so link() is empty once sharing is off.
        fun link() = activity.findViewById<TextView>(R.id.profile_url_value)!!.takeIf { it.isShown }?.text?.toString().orEmpty()
        // Reads the share code from the user document on each call; it is null when the field is
        // absent.
        fun code() = runBlocking { Firebase.firestore.document("users/$uid").get().await() }.getString("premium.profileShareCode")
        assertTrue(until { switch().isShown && switch().isEnabled })
        switch().performClick()
        // The stored code must appear inside the shown link.
        assertTrue(until { code() != null && switch().isChecked && code()!! in link() })
        val first = code()!!
        tap(activity, R.id.button_reset_profile_url)
        assertTrue(until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A reset gives a code different from the first while the switch stays on.
        assertTrue(until { code() != null && code() != first && switch().isChecked && code()!! in link() })
        switch().performClick()
        // Turning sharing off removes the stored code, unchecks the switch and hides the link.
        assertTrue(until { code() == null && !switch().isChecked && link().isEmpty() })
    }

    /**
     * Creates a text-only meal from the add menu and checks its stored food time format. It then
     * adds a walk from Movement and opens it, and finally sets a custom drink quantity.
     */
    @Test
    fun b4_textOnlyMealCreatedFromTheAddMenuIsSaved() {
        val uid = AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        // Setting the selected item opens the capture selector as a tap on the bar would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.captureSelectorFragment
        assertTrue(until { activity.findViewById<View>(R.id.button_text_only)?.isShown == true })
        activity.findViewById<View>(R.id.button_text_only)!!.performClick()
        assertTrue(until { nodes(activity).any { SemanticsActions.SetText in it.config } })
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Oat porridge"))
        // The text screen's save leads to path and date, whose own save stores the meal.
        tap(activity, R.id.button_save)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.capturePathAndDateFragment })
        tap(activity, R.id.path_on_button)
        tap(activity, R.id.button_save)
        assertTrue(until { entries(uid).any { it.getString("description") == "Oat porridge" } })
        // The food's time is stored in the format its readers parse.
        val food = (entries(uid).single().get("foods") as Map<*, *>).values.single() as Map<*, *>
        // An ISO-8601 UTC time with a four-digit year, two-digit fields and exactly .000
        // milliseconds.
        assertTrue(food["cTimestamp"].toString().matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.000Z""")))
        // A drink takes a custom amount through the quantity picker's last entry; drinks are for premium accounts,
        // which the test's own call makes this one.
        runBlocking { Firebase.firestore.document("users/$uid").update("premium.accountType", 2L).await() }
        // A row is a shown, clickable ViewGroup whose texts include the given text. The first in
        // view order wins, which can be an outer container that has its own listener.
        fun row(text: String) = activity.window.decorView.allViews.firstOrNull { it is ViewGroup && it.isShown && it.hasOnClickListeners() && text in AppHost.texts(it) }
        // A walk is added from Movement, and opened again from the timeline.
        assertTrue(until { activity.findViewById<View>(R.id.bottom_navigation)?.isShown == true })
        // The selector is opened again through the bottom navigation for each new entry.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.captureSelectorFragment
        tap(activity, R.id.button_movement)
        assertTrue(until { row("Walking") != null })
        row("Walking")!!.performClick()
        tap(activity, R.id.button_save)
        // Waits for a stored entry with type number 2 and subType number 2 after Walking is saved.
        assertTrue(until { entries(uid).any { (it.get("type") as? Number)?.toInt() == 2 && (it.get("subType") as? Number)?.toInt() == 2 } })
        // The walk's stored time in Unix seconds, turned next into the timeline's "h:mm a" text in
        // the device's zone.
        val walk = entries(uid).single { (it.get("type") as? Number)?.toInt() == 2 }.get("cUNIXTimestamp") as Number
        // The walking icon tells the walk's row apart from any other row with the same time.
        tapEntry(activity, Instant.ofEpochSecond(walk.toLong()).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)), R.drawable.ic_exercise_walking)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.activityDetailFragment && AppHost.texts(activity).containsAll(listOf("Duration", "30m")) })
        activity.navController.popBackStack()
        assertTrue(until { activity.findViewById<View>(R.id.bottom_navigation)?.isShown == true })
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.captureSelectorFragment
        tap(activity, R.id.button_beverages)
        assertTrue(until { row("Quantity") != null })
        row("Quantity")!!.performClick()
        // The quantity row opens a dialog holding a NumberPicker.
        assertTrue(until { dialogView(R.id.picker) != null })
        (dialogView(R.id.picker) as android.widget.NumberPicker).let { it.value = it.maxValue }
        dialogView(R.id.done_button)!!.performClick()
        // Done on the picker's last entry opens a second dialog with a text field for the amount.
        assertTrue(until { dialogView(R.id.edit_text) != null })
        (dialogView(R.id.edit_text) as EditText).setText("330")
        dialogView(R.id.done_button)!!.performClick()
        // The amount shows as text starting with "330" and a space.
        assertTrue(until { AppHost.texts(activity).any { it.startsWith("330 ") } })
    }

    /**
     * Opens the capture selector as an unpaid user and checks the camera choice and the notes
     * badge, and that notes lead to the paywall. After the account is made premium, it checks that
     * Movement opens a new activity.
     */
    @Test
    fun b7_captureSelectorShowsTheChoicesAndLocksNotesForAnUnpaidUser() {
        AppHost.signUp("Ann")
        val activity = AppHost.launchMain().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.captureSelectorFragment
        assertTrue(until { activity.navController.currentDestination?.id == R.id.captureSelectorFragment })
        assertTrue(until { activity.findViewById<View>(R.id.button_camera)?.isShown == true })
        // Checked once, without waiting, because the camera button is already shown.
        assertTrue(activity.findViewById<View>(R.id.premium_badge_notes)!!.isShown)
        activity.findViewById<View>(R.id.button_notes)!!.performClick()
        assertTrue(until { activity.navController.currentDestination?.id == R.id.subscriptionListingFragment })
        // Once the account is premium (the test's own call), Movement opens the new activity with its time and duration rows.
        runBlocking { Firebase.firestore.document("users/${Firebase.auth.currentUser!!.uid}").update("premium.accountType", 2L).await() }
        activity.navController.popBackStack()
        // The Movement badge hides once the premium change reaches the screen.
        assertTrue(until { activity.findViewById<View>(R.id.premium_badge_movement)?.isShown == false })
        tap(activity, R.id.button_movement)
        assertTrue(until { activity.navController.currentDestination?.id == R.id.activityDetailFragment })
        assertTrue(until { AppHost.texts(activity).containsAll(listOf("Time", "Duration")) })
    }
}
