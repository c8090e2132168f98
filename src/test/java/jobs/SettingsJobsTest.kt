/*
 * Robolectric tests that drive MainActivity through its navigation graph and settings screen, then
 * check the outcome in views, Compose semantics, Firebase Auth and Firestore. Each test signs up a
 * fresh user through AppHost and reaches a screen in one of two ways: by navigating straight to a
 * destination with arguments, or by tapping settings rows. It then polls with AppHost.idleUntil or
 * idleUntilMovingClock for the expected destination, text or stored field. The per-instance tag is
 * appended to seeded titles and ids, so one test's data can be told apart from other tests' data
 * in the same Firestore. The navigation helpers read the nav host's primary navigation fragment as
 * the current screen, so they idle after each navigate or tap before reading it.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.TwoStatePreference
import app.host.AppHost
import app.mealdetail.CreateMealDetail
import app.model.ChallengeMapper
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.ui.onboarding.compose.OnboardingActivity
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.ExtendedTier
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.ReminderType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import com.yalantis.ucrop.UCropActivity
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** D1-D21: challenges and experiments, reminders, settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own six-character
     * tag, and titles such as "Walk $tag" are unique for that test.
     */
    private val tag = UUID.randomUUID().toString().take(6)
    /**
     * A getter, so each use asks Firebase.firestore again rather than keeping an instance in a
     * field.
     */
    private val firestore get() = Firebase.firestore

    /**
     * The current screen is the primary navigation fragment of the nav host's child manager.
     * Either !! throws if the nav host is missing or no destination is shown yet.
     */
    private fun shown(activity: Activity) = activity.supportFragmentManager().findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The cast means shown throws ClassCastException for any activity other than MainActivity,
     * such as the onboarding or crop activities.
     */
    private fun Activity.supportFragmentManager() = (this as MainActivity).supportFragmentManager

    /**
     * bundleOf packs the name/value pairs into the destination's arguments. The idle lets the
     * navigation transaction finish, so shown returns the new fragment and not the previous one.
     */
    private fun open(activity: MainActivity, destination: Int, vararg args: Pair<String, Any?>): Fragment {
        activity.navController.navigate(destination, bundleOf(*args))
        AppHost.idle()
        return shown(activity)
    }

    /**
     * Signs up before launching, so each test that calls this has a fresh
     * Firebase.auth.currentUser by the time MainActivity is returned.
     */
    private fun main(name: String = "Ann"): MainActivity {
        AppHost.signUp(name)
        return AppHost.launchMain().get()
    }

    /** Opens settings and taps the row of the given key. */
    private fun settingsRow(activity: MainActivity, key: Int) {
        // Navigates straight to settings instead of tapping the settings button. The idle lets the
        // preferences inflate before findPreference runs, and !! throws if the key has no row on
        // that screen.
        val settings = open(activity, R.id.settingsFragment) as PreferenceFragmentCompat
        AppHost.idle()
        settings.findPreference<Preference>(settings.getString(key))!!.performClick()
        AppHost.idle()
    }

    /**
     * Returns the Boolean from idleUntil, which tests wrap in assertTrue. The safe call covers a
     * moment when the controller has no current destination.
     */
    private fun at(activity: MainActivity, destination: Int) = AppHost.idleUntil { activity.navController.currentDestination?.id == destination }

    /**
     * Case-insensitive substring match, so "Walk $tag" also matches a longer line that contains
     * it.
     */
    private fun sees(activity: Activity, text: String) = AppHost.idleUntil { AppHost.texts(activity).any { it.contains(text, true) } }

    /**
     * Accepts a TextInputLayout, using its inner EditText, or a plain EditText. Any other view, or
     * a layout without an EditText, throws ClassCastException.
     */
    private fun type(view: View, text: String) = ((view as? TextInputLayout)?.editText ?: view as EditText).setText(text)

    /**
     * Picks the first semantics node whose Text list holds an entry equal to the text ignoring
     * case, or whose EditableText is exactly equal (case-sensitive). first throws
     * NoSuchElementException when nothing matches.
     */
    private fun node(activity: Activity, text: String) = AppHost.nodes(activity.window.decorView).first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text.equals(it.text, true) } ||
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == text
    }

    /**
     * The node that carries the text often has no click action of its own, so the loop climbs to
     * the nearest ancestor that does. It invokes that OnClick action directly and then idles; !!
     * throws if no ancestor is clickable.
     */
    private fun clickNode(activity: Activity, text: String) {
        var n: SemanticsNode? = node(activity, text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
    }

    /** Writes a challenge the way the admin data holds it. */
    private fun challenge(id: String, title: String, visibility: Int, sequence: Long = 0, owner: String = "", description: String = "About $title") = runBlocking {
        firestore.collection("Challenges").document(id).set(
            ChallengeMapper.toMap(ChallengeMapper.fromMap(mapOf("title" to title, "displayName" to title, "description" to description, "visibilityType" to visibility.toLong(), "type" to 1L, "owner" to owner, "sequence" to sequence), id)) +
                if (visibility == -1) emptyMap() else mapOf("hidden" to false, "premium" to false)
        ).await()
    }

    /**
     * Blocks for the first emission of the running experiment. Tests take challengeId, documentId
     * and challengeTitle from it.
     */
    private fun running(uid: String) = runBlocking { AppHost.component().challengeInteractor.loadCurrentExperiment(uid).first() }

    /**
     * Tests read dotted paths such as "settings.camera_save_photo" from this snapshot, which
     * DocumentSnapshot.get resolves as nested fields.
     */
    private fun user(uid: String) = runBlocking { firestore.collection("users").document(uid).get().await() }

    /**
     * Shared navigation argument. d7 copies it with a challengeItem, and d1, d2 and d5 pass it as
     * is.
     */
    private val onboarding = OnboardingUser("Ann", "Eat slowly")

    @Test
    fun d14_settingsShowValuesAndTheCameraRollToggleIsSaved() {
        val activity = main()
        // An unpaid user's premium rows open the subscription listing.
        AppHost.tap(activity.findViewById(R.id.settings_button))
        // tapRow works on the already shown screen, so the settings button tap above is what puts
        // settings on screen.
        tapRow(activity, R.string.pref_key_feelings_premium)
        assertTrue(at(activity, R.id.subscriptionListingFragment))
        val uid = Firebase.auth.currentUser!!.uid
        val email = Firebase.auth.currentUser!!.email!!
        // Comparing with true turns an unset (null) field into false.
        val before = user(uid).get("settings.camera_save_photo") == true
        settingsRow(activity, R.string.pref_key_camera_roll)
        val settings = shown(activity) as PreferenceFragmentCompat
        assertEquals("1.6.6 (1032)", settings.findPreference<Preference>(activity.getString(R.string.pref_key_version))!!.summary)
        val toggle = (shown(activity) as PreferenceFragmentCompat).findPreference<TwoStatePreference>(activity.getString(R.string.pref_key_camera_roll))!!
        // Each poll does a blocking Firestore read and a fresh check of the switch. The condition
        // holds only once both show the flipped value.
        assertTrue(AppHost.idleUntil { user(uid).get("settings.camera_save_photo") == !before && toggle.isChecked == !before })
        settingsRow(activity, R.string.pref_key_login_settings)
        assertTrue(at(activity, R.id.loginSettingsFragment))
        // Log out asks first: "No" keeps the user; "Yes" hands over to the onboarding, where the user signs in again.
        activity.onBackPressedDispatcher.onBackPressed()
        tapRow(activity, R.string.pref_key_logout)
        // The confirmation is read as the most recently shown dialog. The negative button must
        // leave the same user signed in.
        AppHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(uid, Firebase.auth.currentUser?.uid)
        tapRow(activity, R.string.pref_key_logout)
        AppHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Robolectric records activities that are started without launching them. So this waits
        // for a recorded intent and for MainActivity to finish.
        assertTrue(AppHost.idleUntil { shadowOf(activity).peekNextStartedActivity() != null } && activity.isFinishing)
        // nextStartedActivity takes the intent that peek only looked at, and the onboarding
        // activity is built from it by hand.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(sees(onboarding, "I already have an account"))
        clickNode(onboarding, "I already have an account")
        type(onboarding.findViewById<View>(R.id.email)!!, email)
        // Signs in with the same email and the password secret1. The final check passes only if
        // the resulting uid equals the one before logout.
        type(onboarding.findViewById<View>(R.id.password)!!, "secret1")
        AppHost.tap(onboarding.findViewById(R.id.button_signin))
        assertTrue(AppHost.idleUntil { onboarding.isFinishing } && Firebase.auth.currentUser?.uid == uid)
    }

    @Test
    fun d12_remindersListShowsTheUsersRemindersAndOffersToAdd() {
        val activity = main()
        // Created through the interactor before the list opens, with the tag in the message so the
        // row can be found among other reminders.
        runBlocking { AppHost.component().userInteractor.createReminder(ReminderType.Timer, true, LocalTime.of(8, 0), "Breakfast $tag") }
        settingsRow(activity, R.string.pref_key_reminders)
        assertTrue(at(activity, R.id.remindersListFragment))
        assertTrue(sees(activity, "Breakfast $tag"))
        clickNode(activity, activity.getString(R.string.reminder_add_timer))
        assertTrue(at(activity, R.id.reminderAddFragment))
    }

    @Test
    fun d13_aNewReminderIsSavedWithItsMessage() {
        val activity = main()
        val uid = Firebase.auth.currentUser!!.uid
        open(activity, R.id.reminderAddFragment, "reminderId" to null, "typeToCreate" to ReminderType.Timer)
        // Takes the first node in tree order that can take SetText and fills it through the
        // semantics action rather than by keystrokes.
        val field = AppHost.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lunch $tag"))
        AppHost.idle()
        clickNode(activity, activity.getString(R.string.save_reminder))
        assertTrue(AppHost.idleUntil {
            // Passes when any reminder document holds the message among its top-level values;
            // nested values are not searched.
            runBlocking { firestore.collection("users/$uid/reminders").get().await() }.documents.any { "Lunch $tag" in it.data.orEmpty().values }
        })
        val alarms = activity.getSystemService(android.app.AlarmManager::class.java)
        // The shadow AlarmManager records alarms, so a saved timer reminder must leave at least
        // one scheduled.
        assertTrue(AppHost.idleUntil { shadowOf(alarms).scheduledAlarms.isNotEmpty() })
    }

    @Test
    fun d7_challengeDetailsNeedTheTermsBeforeStarting() {
        val activity = main()
        // The ChallengeItem travels inside a copy of the shared OnboardingUser, under the argument
        // name challengeItemHolder.
        open(activity, R.id.challengeDetailsSimpleFragment, "challengeItemHolder" to onboarding.copy(challengeItem = ChallengeItem("Walk $tag", "Walk after meals", visibilityType = ExtendedTier.Normal, id = "walk-$tag")))
        assertTrue(sees(activity, "Walk $tag"))
        val start = activity.findViewById<View>(R.id.start_btn)!!
        assertTrue(!start.isEnabled)
        // CompoundButton.setChecked fires its change listener, so this mimics the user ticking the
        // terms box, and start must then become enabled.
        activity.findViewById<android.widget.CompoundButton>(R.id.checkbox)!!.isChecked = true
        assertTrue(AppHost.idleUntil { start.isEnabled })
    }

    @Test
    fun d1_simpleSelectorListsTheFirstChallengesAndOpensOne() {
        val activity = main()
        // Visibility 1 is what this test expects the simple selector to list.
        challenge("first-$tag", "First $tag", visibility = 1)
        open(activity, R.id.challengeSelectorSimpleFragment, "onboardingUser" to onboarding)
        assertTrue(sees(activity, "First $tag"))
        // The server's catalogue: its normal challenges, not its premium or hidden ones.
        assertTrue(sees(activity, "Slow bites"))
        // Exact whole-text comparison, so a longer line that merely contains either title does not
        // fail the check.
        assertTrue(AppHost.texts(activity).none { it == "Hunger check" || it == "No snacking" })
        assertTrue(buttonsLeadOn(activity))
        clickText(activity, "First $tag")
        assertTrue(at(activity, R.id.challengeDetailsSimpleFragment))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(sees(activity, "First $tag"))
        AppHost.tap(activity.findViewById(R.id.button_other_options))
        assertTrue(at(activity, R.id.challengeSelectorMoreFragment))
        // Journaling, the Default tier, heads the simple selector; with its terms taken it starts
        // with the sign-up.
        activity.onBackPressedDispatcher.onBackPressed()
        // The label is upper-cased because the membership check below needs an exact match.
        // Searching only top_items_container means the card must be among the top items.
        val journaling = activity.getString(R.string.label_continue_journaling).uppercase()
        assertTrue(AppHost.idleUntil { journaling in AppHost.texts(activity.findViewById<View>(R.id.top_items_container)!!) })
        clickText(activity, journaling)
        assertTrue(at(activity, R.id.challengeDetailsSimpleFragment))
        // The checkbox must be visible, enabled and clickable before it is clicked, so a hidden or
        // disabled terms box fails here rather than at the start button.
        activity.findViewById<View>(R.id.checkbox)!!.let { assertTrue(it.isShown && it.isEnabled && it.isClickable); it.performClick() }
        val start = activity.findViewById<android.widget.Button>(R.id.start_btn)!!
        // For journaling, the start button carries the journaling text rather than the default.
        assertEquals(activity.getString(R.string.challenge_description_start_btn_journaling), start.text.toString())
        assertTrue(AppHost.idleUntil { start.isEnabled })
        AppHost.tap(start)
        assertTrue(at(activity, R.id.onboardingSignUpFragment))
    }

    @Test
    fun d5_aCustomExperimentIsNamedAndShown() {
        val activity = main()
        open(activity, R.id.challengeAddFragment, "challengeItemHolder" to onboarding)
        // type accepts edit_name whether it is a TextInputLayout or a bare EditText.
        type(activity.findViewById<View>(R.id.edit_name)!!, "Mine $tag")
        activity.findViewById<View>(R.id.button_save)!!.performClick()
        assertTrue(at(activity, R.id.challengeDetailsSimpleFragment))
        assertTrue(sees(activity, "Mine $tag"))
    }

    @Test
    fun d6_editingACustomExperimentSavesItsName() {
        val activity = main()
        val uid = Firebase.auth.currentUser!!.uid
        // Visibility -1 with the user as owner stores the challenge without hidden or premium
        // flags.
        challenge("own-$tag", "Own $tag", visibility = -1, owner = uid)
        open(activity, R.id.challengeEditFragment, "challengeId" to "own-$tag")
        assertTrue(sees(activity, "Own $tag"))
        type(activity.findViewById<View>(R.id.edit_name)!!, "Renamed $tag")
        activity.findViewById<View>(R.id.button_save)!!.performClick()
        assertTrue(AppHost.idleUntil { runBlocking { firestore.document("Challenges/own-$tag").get().await() }.getString("title") == "Renamed $tag" })
        // Saving the new name must leave the owner field unchanged.
        assertEquals(uid, runBlocking { firestore.document("Challenges/own-$tag").get().await() }.getString("owner"))
    }

    @Test
    fun d10_experimentDetailsShowTheGoalAndEndLeadsToFinalThoughts() {
        val activity = main()
        val current = running(Firebase.auth.currentUser!!.uid)
        // A photo meal saved through path and date shows its photo on the experiment's grid.
        val photo = java.io.File(activity.cacheDir, "meal.jpg").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        open(activity, R.id.capturePathAndDateFragment, "imageUri" to Uri.fromFile(photo), "source" to FoodAddedSource.CAMERA)
        // The save button is tapped only once it is shown, since the screen may still be loading
        // the image.
        assertTrue(AppHost.idleUntil { activity.findViewById<View>(R.id.button_save)?.isShown == true })
        AppHost.tap(activity.findViewById(R.id.button_save))
        assertTrue(at(activity, R.id.mainFragment))
        // The ids come from the running experiment, so the details show the experiment the meal
        // was just saved to.
        open(activity, R.id.experimentDetailsFragment, "experimentId" to current.challengeId, "userDataOfChallengesId" to current.documentId, "isReadOnly" to false)
        assertTrue(sees(activity, "Eat slowly"))
        // The first ImageView with id image inside the recycler, taken only once it is laid out
        // (width above zero).
        fun tile() = activity.findViewById<View>(R.id.recycler_view)!!.findViewById<ImageView>(R.id.image)?.takeIf { it.width > 0 }
        // AppHost.drawn returns descriptions of what the view draws. This passes when something is
        // drawn and none of it mentions a placeholder.
        assertTrue(AppHost.idleUntilMovingClock { tile()?.let { AppHost.drawn(it).run { isNotEmpty() && none { "placeholder" in it } } } == true })
        activity.findViewById<View>(R.id.button_end_experiment)!!.performClick()
        assertTrue(at(activity, R.id.experimentEndFinalThoughts))
    }

    @Test
    fun d9_allPreviousExperimentsListTheRunningOne() {
        val activity = main()
        settingsRow(activity, R.string.pref_key_experiment_all_previous)
        assertTrue(at(activity, R.id.allPreviousExperimentsFragment))
        // The list must show the title of the experiment read from the interactor.
        assertTrue(sees(activity, running(Firebase.auth.currentUser!!.uid).challengeTitle))
    }

    @Test
    fun d11_finalThoughtsAreCarriedToTheSwitchSelectorThatGoesBackToJournaling() {
        val activity = main()
        // Visibility 0 is the journaling kind. Its title is what the header must show at the end
        // of the test.
        challenge("journal-$tag", "Journal $tag", visibility = 0)
        challenge("next-$tag", "Next $tag", visibility = 1)
        val current = running(Firebase.auth.currentUser!!.uid)
        // Switches the running experiment through the interactor. The header check below confirms
        // that the main screen picked the switch up.
        runBlocking { AppHost.component().challengeInteractor.switchExperiment(SwitchExperiment(current.challengeId, current.documentId, "", true, ChallengeItem("Next $tag", visibilityType = ExtendedTier.Normal, id = "next-$tag"))) }
        assertTrue(AppHost.idleUntil { activity.findViewById<android.widget.TextView>(R.id.title_text)?.text == "Next $tag" })
        AppHost.tap(activity.findViewById(R.id.settings_button))
        tapRow(activity, R.string.pref_key_experiment_finish_current)
        assertTrue(at(activity, R.id.experimentEndFinalThoughts))
        type(activity.findViewById<View>(R.id.notes)!!, "Went well")
        activity.findViewById<View>(R.id.button_save)!!.performClick()
        assertTrue(at(activity, R.id.challengeSelectorEndExperimentFragment))
        // The selector's back-stack arguments must carry a SwitchExperiment whose notes are the
        // text typed on the final-thoughts screen.
        val args = activity.navController.currentBackStackEntry!!.arguments!!.get("switchExperiment") as SwitchExperiment
        assertEquals("Went well", args.notes)
        // The journaling card leads back to journaling, and the main screen's header shows it.
        assertTrue(sees(activity, activity.getString(R.string.label_continue_journaling)))
        clickText(activity, activity.getString(R.string.label_continue_journaling))
        assertTrue(at(activity, R.id.mainFragment))
        assertTrue(AppHost.idleUntil { activity.findViewById<android.widget.TextView>(R.id.title_text)?.text == "Journal $tag" })
    }

    @Test
    fun d2_moreSelectorListsMoreChallengesAndTheOwnOne() {
        val activity = main()
        // Visibility 2 is what this test expects the more selector to list, next to the
        // create-your-own entry.
        challenge("more-$tag", "More $tag", visibility = 2)
        open(activity, R.id.challengeSelectorMoreFragment, "onboardingUser" to onboarding)
        assertTrue(sees(activity, "More $tag"))
        assertTrue(sees(activity, "Create your own experiment"))
        assertTrue(buttonsLeadOn(activity))
    }

    @Test
    fun d3_switchSelectorListsChallengesToSwitchTo() {
        val activity = main()
        // The user's own journaling experiment, as the catalogue holds it.
        challenge("journaling", "Journaling", visibility = 0)
        challenge("next-$tag", "Next $tag", visibility = 1)
        AppHost.tap(activity.findViewById(R.id.settings_button))
        tapRow(activity, R.string.pref_key_experiment_all_available)
        assertTrue(at(activity, R.id.challengeSelectorEndExperimentFragment))
        assertTrue(sees(activity, "Next $tag"))
        assertTrue(buttonsLeadOn(activity))
        clickText(activity, "Next $tag")
        assertTrue(at(activity, R.id.challengeDetailsSimpleFragment))
    }

    @Test
    fun d4_myExperimentsListTheUsersOwnChallenges() {
        val activity = main()
        val uid = Firebase.auth.currentUser!!.uid
        val current = running(uid)
        challenge("mine-$tag", "Mine $tag", visibility = -1, owner = uid)
        // Navigating straight here needs a SwitchExperiment built from the running experiment's
        // ids.
        open(activity, R.id.challengeSelectorMyExperimentsFragment, "switchExperiment" to SwitchExperiment(current.challengeId, current.documentId), "isNavIconClose" to false)
        assertTrue(sees(activity, "Mine $tag"))
        assertTrue(buttonsLeadOn(activity))
    }

    @Test
    fun d8_challengeDetailsMoreShowTheDescription() {
        val activity = main()
        // The description holds HTML tags. Since sees needs the substring "Walk after meals", it
        // passes only if the screen renders the tags instead of showing them as literal text.
        open(activity, R.id.challengeDetailsMoreFragment, "challengeItem" to ChallengeItem("Walk $tag", "<b>Walk</b> after meals", id = "walk-$tag"), "isNavIconClose" to false)
        assertTrue(sees(activity, "Walk after meals"))
    }

    @Test
    fun d15_combineMealsDurationIsSaved() {
        val activity = main()
        val uid = Firebase.auth.currentUser!!.uid
        settingsRow(activity, R.string.pref_key_combine_meals)
        assertTrue(at(activity, R.id.combineMealsFragment))
        // 0 hours and 25 minutes must be stored as 25. Reading through Number accepts either a
        // Long or a Double from Firestore.
        activity.findViewById<android.widget.NumberPicker>(R.id.hours_picker)!!.value = 0
        activity.findViewById<android.widget.NumberPicker>(R.id.minutes_picker)!!.value = 25
        activity.findViewById<View>(R.id.button_save)!!.performClick()
        assertTrue(at(activity, R.id.settingsFragment))
        assertTrue(AppHost.idleUntil { (user(uid).get("settings.combine_meals") as Number?)?.toLong() == 25L })
    }

    @Test
    fun d16_unitsPickerSavesTheChosenUnitsAndTheOpenTimelineShowsThem() {
        // Signs up without launching, so both entries exist before MainActivity first loads the
        // timeline.
        val uid = AppHost.signUp("Ann")
        // A drink two days ago and a note the day after: the day recap between them totals the drinks.
        val day = LocalDateTime.now().minusDays(2).withHour(12)
        runBlocking {
            // One Liquid entry at noon two days ago and one Note a day later, both built from the
            // same CreateMealDetail apart from type and time.
            for ((type, at) in listOf(EntryType.Liquid to day, EntryType.Note to day.plusDays(1))) AppHost.component().mealDetailInteractor.createEntry(
                type, CreateMealDetail("Water", emptyList(), emptyMap(), at, at.toLocalTime(), UserMeasurementSystem.Metric, ActivitySubType.Water, null, 16.907, "", PathType.ON),
                false, null, null, false, FoodAddedSource.TEXT_ONLY,
            )
        }
        val activity = AppHost.launchMain().get()
        // Auto follows the device's locale (US here): ounces.
        assertTrue(AppHost.idleUntilMovingClock { "17 oz" in AppHost.texts(activity) })
        AppHost.tap(activity.findViewById(R.id.settings_button))
        tapRow(activity, R.string.pref_key_units_of_measure)
        assertTrue(at(activity, R.id.itemPickerFragment))
        // Index 1 of the values array is taken as the metric label, so this depends on that
        // array's order.
        val metric = activity.resources.getStringArray(R.array.pref_values_units_of_measure)[1]
        assertTrue(sees(activity, metric))
        clickText(activity, metric)
        clickText(activity, activity.getString(R.string.common_save))
        assertTrue(at(activity, R.id.settingsFragment))
        // The stored int must equal UserMeasurementSystem.Metric.value. Reading through Number
        // accepts either Long or Double.
        assertTrue(AppHost.idleUntil { (user(uid).get("settings.measurement_system") as Number?)?.toInt() == UserMeasurementSystem.Metric.value })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(at(activity, R.id.mainFragment))
        // After the switch, the same entry must read "500 ml".
        assertTrue(AppHost.idleUntilMovingClock { "500 ml" in AppHost.texts(activity) })
    }

    @Test
    fun d17_editProfileSavesTheName() {
        val activity = main("Ann")
        val uid = Firebase.auth.currentUser!!.uid
        settingsRow(activity, R.string.pref_key_edit_profile)
        assertTrue(at(activity, R.id.editProfileFragment))
        assertTrue(sees(activity, "Ann"))
        // An avatar chosen from the gallery opens the crop screen with its crop button.
        val picked = java.io.File(activity.cacheDir, "picked.jpg").apply { outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Registers a resolvable activity for the ACTION_GET_CONTENT image intent, so the screen's
        // gallery request can be started under Robolectric.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "gallery.Pick" } })
        AppHost.tap(activity.findViewById(R.id.avatar_container))
        assertTrue(at(activity, R.id.editAvatarFragment))
        // The avatar picker is read as the latest dialog once the edit-avatar destination is
        // reached.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(AppHost.idleUntil { sheet.findViewById<View>(R.id.pick_camera_roll)?.isEnabled == true })
        AppHost.tap(sheet.findViewById(R.id.pick_camera_roll))
        val gallery = shadowOf(activity).nextStartedActivityForResult
        // Feeds the picked file back as the gallery's result. The screen is then expected to start
        // the crop activity for a result.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        AppHost.idle()
        val cropping = shadowOf(activity).nextStartedActivityForResult.intent
        // The crop activity is built by hand from the recorded intent, as Robolectric does not
        // launch it.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropping).setup().get()
        assertTrue(AppHost.idleUntil { crop.findViewById<View>(R.id.menu_crop)?.run { isShown && isEnabled } == true })
        // Cropped, the photo is uploaded and the avatar shows it in place of the placeholder.
        val avatar = activity.findViewById<ImageView>(R.id.avatar)!!
        // Before cropping, the avatar must still draw the placeholder, so the later check shows a
        // real change.
        assertTrue(AppHost.drawn(avatar).any { "avatar_placeholder" in it })
        AppHost.tap(crop.findViewById(R.id.menu_crop))
        assertTrue(AppHost.idleUntil { crop.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // Forwards the crop activity's result code and data to MainActivity, as the system would.
        shadowOf(activity).receiveResult(cropping, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        assertTrue(AppHost.idleUntil { !user(uid).getString("meta.avatarURL").isNullOrBlank() })
        assertTrue(AppHost.idleUntilMovingClock { AppHost.drawn(avatar).run { isNotEmpty() && none { "avatar_placeholder" in it } } })
        type(activity.findViewById<View>(R.id.name)!!, "Anna")
        activity.findViewById<View>(R.id.button_save)!!.performClick()
        // The name is saved only after the avatar upload has finished.
        assertTrue(AppHost.idleUntil { user(uid).get("meta.name") == "Anna" })
    }

    @Test
    fun d18_loginSettingsOfferPasswordChangeToAnEmailUser() {
        val activity = main()
        settingsRow(activity, R.string.pref_key_login_settings)
        assertTrue(at(activity, R.id.loginSettingsFragment))
        val change = activity.findViewById<View>(R.id.change_password)!!
        // Waits until the option is shown, which is required before it is clicked.
        assertTrue(AppHost.idleUntil { change.isShown })
        change.performClick()
        assertTrue(at(activity, R.id.changePasswordFragment))
    }

    @Test
    fun d19_changePasswordLetsTheUserSignInWithTheNewOne() {
        val email = "ann.$tag@example.com"
        // The email carries the tag so each run signs up a new account.
        AppHost.signUp("Ann", email, "secret1")
        val activity = AppHost.launchMain().get()
        open(activity, R.id.changePasswordFragment)
        type(activity.findViewById<View>(R.id.current_password)!!, "secret1")
        type(activity.findViewById<View>(R.id.password)!!, "secret2")
        type(activity.findViewById<View>(R.id.password_again)!!, "secret2")
        activity.findViewById<View>(R.id.button_save)!!.performClick()
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id != R.id.changePasswordFragment })
        Firebase.auth.signOut()
        // await throws if Firebase refuses the new password, which fails the test.
        runBlocking { Firebase.auth.signInWithEmailAndPassword(email, "secret2").await() }
    }

    @Test
    fun d19_differentNewPasswordsAreRefused() {
        val activity = main()
        open(activity, R.id.changePasswordFragment)
        type(activity.findViewById<View>(R.id.current_password)!!, "secret1")
        type(activity.findViewById<View>(R.id.password)!!, "secret2")
        type(activity.findViewById<View>(R.id.password_again)!!, "secret3")
        activity.findViewById<View>(R.id.button_save)!!.performClick()
        AppHost.idle()
        assertEquals(R.id.changePasswordFragment, activity.navController.currentDestination?.id)
        // A null error is treated as empty, so the check fails unless the field shows some error
        // text.
        assertTrue((activity.findViewById<TextInputLayout>(R.id.password_again)!!.error ?: "").isNotEmpty())
    }

    @Test
    fun d20_resetPathAsksForAValidPasswordThenResets() {
        val activity = main()
        settingsRow(activity, R.string.pref_key_reset_path)
        assertTrue(at(activity, R.id.resetPathFragment))
        type(activity.findViewById<View>(R.id.current_password)!!, "abc")
        activity.findViewById<View>(R.id.button_reset)!!.performClick()
        AppHost.idle()
        // The short password must set exactly the login_password_invalid string as the field's
        // error.
        assertEquals(activity.getString(R.string.login_password_invalid), activity.findViewById<TextInputLayout>(R.id.current_password)!!.error)
        type(activity.findViewById<View>(R.id.current_password)!!, "secret1")
        activity.findViewById<View>(R.id.button_reset)!!.performClick()
        // The screen waits a second before it tells the result.
        val told = AppHost.idleUntilMovingClock { activity.getString(R.string.path_reset_success) in AppHost.texts(activity) }
        // The assertion message holds the current destination and the shown texts, to help when
        // the success text never appears.
        assertTrue("${activity.navController.currentDestination?.displayName} ${AppHost.texts(activity)}", told)
    }

    @Test
    fun d21_manageSubscriptionShowsTheUnpaidPlan() {
        val activity = main()
        settingsRow(activity, R.string.pref_key_manage_subscription)
        assertTrue(at(activity, R.id.manageSubscriptionFragment))
        assertTrue(AppHost.idleUntil { activity.findViewById<View>(R.id.button_subscribe)?.isShown == true })
        // Restore: the store reports no purchases, so the refresh answers, the user stays unpaid and is not thanked.
        val restore = activity.findViewById<View>(R.id.button_restore)!!
        // The restore button must be shown, enabled and have a listener before it is clicked.
        assertTrue(restore.isShown && restore.isEnabled && restore.hasOnClickListeners())
        restore.performClick()
        assertTrue(AppHost.idleUntil { activity.getString(R.string.error_unexpected) in AppHost.texts(activity) })
        assertTrue(activity.getString(R.string.subscription_success) !in AppHost.texts(activity))
        // The first emission of the premium flow must still be false after restore.
        assertEquals(false, runBlocking { AppHost.component().userInteractor.isPremiumFlow().first() })
    }

    /** Taps the shown settings row of the given key once it has its listener. */
    private fun tapRow(activity: MainActivity, key: Int) {
        // Unlike settingsRow, this does not navigate; the cast throws unless settings is already
        // the shown screen.
        val row = (shown(activity) as PreferenceFragmentCompat).findPreference<Preference>(activity.getString(key))!!
        assertTrue(AppHost.idleUntil { row.isVisible && row.onPreferenceClickListener != null })
        row.performClick()
        AppHost.idle()
    }

    /** Every button the screen shows has something to do. */
    private fun buttonsLeadOn(activity: Activity) = buttons(activity.window.decorView).all { it.hasOnClickListeners() }

    /**
     * isShown also checks ancestors, so a hidden view ends its whole subtree. CheckBox and other
     * CompoundButtons are Button subclasses and are counted too. A Button's own children are not
     * searched.
     */
    private fun buttons(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is android.widget.Button -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The matched TextView is often not clickable itself, so this climbs parents to the first
     * clickable view and taps that.
     */
    private fun clickText(activity: Activity, text: String) {
        var view: View? = findText(activity.window.decorView, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        AppHost.tap(view)
    }

    /**
     * Depth-first in child order, and the first match wins. EditText and Button are TextViews too,
     * so a field or button with that text can be found. Matching ignores case, so "NEXT" and
     * "Next" both match.
     */
    private fun findText(view: View, text: String): View? = when {
        view is android.widget.TextView && view.text.toString().equals(text, true) && view.isShown -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
