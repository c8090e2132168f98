package jobs

import android.app.Activity
import android.content.Intent
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.di2.GlobalNavDirections
import app.host.AppHost
import com.google.android.material.appbar.MaterialToolbar
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.shared.firebase.data.ExtendedTier
import com.melmevio.shared.firebase.data.LoginProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.messaging.ktx.messaging
import com.android.billingclient.api.ProxyBillingActivity
import com.melmevio.android.MainActivity
import com.melmevio.billing.StoreBillingStandIn
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A1-A10: onboarding, log-in and account. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Test
    fun a1_logInWithEmailAndPasswordEntersTheApp() {
        // A fixed address lets the log-in below type the same e-mail that signUp registered.
        val email = "bea.login@example.com"
        AppHost.signUp("Bea", email, "secret1")
        // signUp leaves the new user signed in, so signing out makes the log-in below a real
        // sign-in and not the session signUp left behind.
        Firebase.auth.signOut()
        val activity = startOnboarding()
        // The greeting is Compose content, so its text is tapped through the node's OnClick
        // semantics action, not through a View.
        click(activity, "I already have an account")
        // shown returns the primary navigation fragment of the onboarding nav host, which is the
        // log-in screen once the click above has settled.
        val login = shown(activity)
        assertEquals(R.id.loginFragment, login.findNavController().currentDestination?.id)
        login.find<TextInputLayout>(R.id.email).editText!!.setText(email)
        login.find<TextInputLayout>(R.id.password).editText!!.setText("secret1")
        // performClick is used and not AppHost.tap, because tap idles for a fixed number of
        // rounds, while the sign-in here is awaited with idleUntil.
        login.find<View>(R.id.button_signin).performClick()
        // Sign-up is not below login, so the onboarding finishes into the main screen.
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        assertEquals(email, Firebase.auth.currentUser?.email)
        // nextStartedActivity takes the latest intent the onboarding started; its component must
        // be MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The backend step after sign-in registered this device's push token.
        val uid = Firebase.auth.currentUser!!.uid
        runBlocking {
            val group = Firebase.firestore.collection("deviceGroups").document(uid).get().await()
            // The group's tokens must be exactly a one-element list holding this device's
            // messaging token.
            assertEquals(listOf(Firebase.messaging.token.await()), group["tokens"])
        }
    }

    @Test
    fun a1_logInRejectsABadEmailAShortPasswordAndAnUnknownAccount() {
        // Starts with no signed-in user, so that the failures below cannot be hidden by a session
        // that is already open.
        Firebase.auth.signOut()
        val activity = startOnboarding()
        val login = openLogin(activity)
        val email = login.find<TextInputLayout>(R.id.email)
        val password = login.find<TextInputLayout>(R.id.password)
        // A value with no e-mail form must stop the sign-in at the e-mail field's error.
        email.editText!!.setText("not-an-email")
        password.editText!!.setText("secret1")
        login.find<View>(R.id.button_signin).performClick()
        assertTrue(AppHost.idleUntil { email.error == activity.getString(R.string.login_email_invalid) })
        email.editText!!.setText("ida@example.com")
        // The padded three-letter password must fail the password check; the next assertion shows
        // that the e-mail error is cleared once the e-mail is valid.
        password.editText!!.setText("  abc  ")
        login.find<View>(R.id.button_signin).performClick()
        assertTrue(AppHost.idleUntil { password.error == activity.getString(R.string.login_password_invalid) })
        assertEquals(null, email.error)
        // A well-formed but unknown account is told after the screen's one-second pause.
        password.editText!!.setText("secret1")
        login.find<View>(R.id.button_signin).performClick()
        // Only the part before the resource's final period is matched, so a shown message that
        // carries more text after that sentence still counts.
        val notFound = activity.getString(R.string.login_email_not_found).removeSuffix(".")
        // The moving-clock variant advances the looper's clock 100 ms each round, so a delayed
        // coroutine can run before the 15-second wall-clock timeout.
        assertTrue(AppHost.idleUntilMovingClock { AppHost.texts(activity).any { it.startsWith(notFound) } })
        // The failed attempt must leave no user signed in.
        assertEquals(null, Firebase.auth.currentUser)
    }

    @Test
    fun a4_forgotPasswordSendsTheResetMailAndGoesBack() {
        val email = "cy.reset@example.com"
        AppHost.signUp("Cy", email, "secret1")
        Firebase.auth.signOut()
        val activity = startOnboarding()
        val login = openLogin(activity)
        login.find<TextInputLayout>(R.id.email).editText!!.setText(email)
        // The forgot-password button on the log-in screen opens its own screen; the assertion
        // below checks that the typed e-mail is carried over.
        login.find<View>(R.id.button_forgot_password).performClick()
        AppHost.idle()
        val forgot = shown(activity)
        assertEquals(R.id.forgotPasswordFragment, forgot.findNavController().currentDestination?.id)
        assertEquals(email, forgot.find<TextInputLayout>(R.id.email).editText!!.text.toString())
        // An address with no account: the screen ends its loading and tells the reset error.
        val button = forgot.find<View>(R.id.button_forgot_password)
        forgot.find<TextInputLayout>(R.id.email).editText!!.setText("nobody.reset@example.com")
        button.performClick()
        val failed = activity.getString(R.string.error_user_password_reset)
        val told = AppHost.idleUntilMovingClock { failed in AppHost.texts(activity) }
        // The failure message holds the destination and the texts on screen, which helps when the
        // wait times out.
        assertTrue("${destination(activity)} ${AppHost.texts(activity)}", told)
        // After the error the screen must be usable again: button enabled and loader hidden.
        assertTrue(button.isEnabled && !forgot.find<View>(R.id.loaderContainer).isShown)
        forgot.find<TextInputLayout>(R.id.email).editText!!.setText(email)
        forgot.find<View>(R.id.button_forgot_password).performClick()
        val sent = activity.getString(R.string.success_user_password_reset)
        // The success text is awaited first, then the return to the log-in screen is awaited in a
        // separate wait.
        assertTrue(AppHost.idleUntil { sent in AppHost.texts(activity) })
        assertTrue(AppHost.idleUntil { destination(activity) == R.id.loginFragment })
    }

    /**
     * Works only on an activity whose layout has onboarding_nav_host; otherwise the !! throws.
     */
    private fun destination(activity: Activity) = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.onboarding_nav_host)!!.findNavController().currentDestination?.id

    /** Opens the log-in screen from the greeting (see a1 for why through the nav controller). */
    private fun openLogin(activity: Activity, reauthenticate: Boolean = false): Fragment {
        // Goes to the log-in screen through the nav controller, with the reauthenticate argument,
        // which is false unless the caller asks otherwise.
        shown(activity).findNavController().navigate(R.id.loginFragment, bundleOf("reauthenticate" to reauthenticate))
        AppHost.idle()
        // Looks up the fragment again after idling, because navigation replaced the one that was
        // shown.
        return shown(activity)
    }

    @Test
    fun a3_reauthenticateHandsTheResultBackToTheScreenBelow() {
        val email = "dee.again@example.com"
        AppHost.signUp("Dee", email, "secret1")
        val activity = AppHost.launchMain().get()
        // The entry below is captured before navigating, so that the result written into its saved
        // state can be read after log-in pops back.
        val below = activity.navController.currentBackStackEntry!!
        activity.navController.navigate(R.id.loginFragment, bundleOf("reauthenticate" to true))
        AppHost.idle()
        // MainActivity's host is nav_host_fragment, not the onboarding host that shown expects, so
        // the log-in fragment is found here through the child manager's primary fragment.
        val login = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // Once the reauthentication screen is up, the entry below already holds false, before any
        // credentials are given.
        assertEquals(false, below.savedStateHandle.get<Boolean>("reAuthenticateResult"))
        // Only the linked providers are offered: e-mail, not Google.
        assertTrue(AppHost.idleUntil { !login.find<View>(R.id.button_signin_with_google).isShown })
        login.find<TextInputLayout>(R.id.email).editText!!.setText(email)
        login.find<TextInputLayout>(R.id.password).editText!!.setText("secret1")
        // Waits until the button can really be tapped, because the screen may still be loading the
        // account's linked providers.
        assertTrue(AppHost.idleUntil { login.find<View>(R.id.button_signin).run { isShown && isEnabled && hasOnClickListeners() } })
        login.find<View>(R.id.button_signin).performClick()
        // A 30-second timeout, double the default, covers the reauthentication round trip and the
        // pop back to the main fragment.
        assertTrue(AppHost.idleUntil(30000) { activity.navController.currentDestination?.id == R.id.mainFragment })
        // A successful reauthentication turns the result below to true.
        assertEquals(true, below.savedStateHandle.get<Boolean>("reAuthenticateResult"))
    }

    @Test
    fun a10_comingSoonPageShowsItsTitleAndGoesBack() {
        AppHost.signUp("Eve")
        val activity = AppHost.launchMain().get()
        // The generated directions carry the title as a string resource id, which the page
        // resolves and shows.
        activity.navController.navigate(GlobalNavDirections.ActionGlobalComingSoonFragment(R.string.success))
        AppHost.idle()
        assertTrue(activity.getString(R.string.success) in AppHost.texts(activity))
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // The toolbar's navigation button, its first ImageButton child, was tapped; idling lets
        // the pop reach the main fragment.
        AppHost.idle()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun a6_legacyOnboardingRunsFromTheTipsToAnAccountWithItsNameGoalAndChallenge() {
        // No code of the program opens the tips (see the README); the test hands them the name.
        AppHost.backend
        // An anonymous session stands for a user who has not signed up yet; the e-mail sign-up at
        // the end must turn it into an account with that e-mail.
        runBlocking { Firebase.auth.signInAnonymously().await() }
        val activity = AppHost.launchMain().get()
        // The tips screen gets an OnboardingUser carrying only the name; the goal and the
        // experiment are picked in the UI below.
        activity.navController.navigate(R.id.tipsFragment, bundleOf("onboardingUser" to OnboardingUser("Fay")))
        AppHost.idle()
        assertTrue(activity.getString(R.string.tip_1_title) in AppHost.texts(activity))
        // The local tap takes a lookup, not a view, so that each wait finds the view anew after
        // screens are rebuilt, then hands it to AppHost.tap, which checks it again and idles.
        fun tap(view: () -> View?) {
            assertTrue(AppHost.idleUntil { view()?.run { isShown && isEnabled && hasOnClickListeners() } == true })
            AppHost.tap(view())
        }
        // Returns a lambda, so the container's first child is looked up on each call and not fixed
        // at the time it is defined.
        fun first(container: Int) = { activity.findViewById<android.view.ViewGroup>(container)?.getChildAt(0) }
        tap { activity.findViewById(R.id.button_forward) }
        // A goal from the list, an experiment, its terms accepted, then the e-mail sign-up.
        val goal = AppHost.idleUntil { first(R.id.goals_container)() != null }.let { AppHost.texts(first(R.id.goals_container)()!!).single() }
        // The last card opens the user's own goal, whose Save stays off while the field is empty.
        tap { activity.findViewById<android.view.ViewGroup>(R.id.goals_container)?.run { getChildAt(childCount - 1) } }
        assertTrue(AppHost.idleUntil { activity.navController.currentDestination?.id == R.id.goalAddFragment })
        assertTrue(activity.findViewById<View>(R.id.button_save)!!.run { isShown && !isEnabled })
        tap { activity.findViewById(R.id.button_back) }
        // Goes back to the list and opens the first goal, whose text was recorded as goal above.
        tap(first(R.id.goals_container))
        // Other tests add experiments to the catalog: the header names the one tapped (its card in capitals).
        val experiment = AppHost.idleUntil { first(R.id.items_container)() != null }.let { AppHost.texts(first(R.id.items_container)()!!).single() }
        tap(first(R.id.items_container))
        // The checkbox is checked for isClickable, not for a listener, before it is clicked
        // directly.
        activity.findViewById<View>(R.id.checkbox)!!.let { assertTrue(it.isShown && it.isEnabled && it.isClickable); it.performClick() }
        tap { activity.findViewById(R.id.start_btn) }
        tap { activity.findViewById(R.id.button_signup_with_email) }
        val email = "fay.${java.util.UUID.randomUUID()}@example.com"
        listOf(R.id.edit_email_input to email, R.id.edit_password_input to "secret1", R.id.edit_password_again_input to "secret1").forEach { (id, text) -> activity.findViewById<EditText>(id)!!.setText(text) }
        tap { activity.findViewById(R.id.button_sign_up) }
        // Both must hold together: the anonymous session now carries the e-mail, and the flow has
        // reached the main fragment.
        assertTrue(AppHost.idleUntil { Firebase.auth.currentUser?.email == email && activity.navController.currentDestination?.id == R.id.mainFragment })
        // The header names the experiment, the empty timeline the user.
        assertTrue(AppHost.idleUntil { AppHost.texts(activity).let { it.any { text -> text.equals(experiment, ignoreCase = true) } && it.any { text -> text.startsWith("Fay,") } } })
        val meta = runBlocking { Firebase.firestore.collection("users").document(Firebase.auth.currentUser!!.uid).get().await() }
        // The dotted field paths read nested map values: the name given to the tips, and the
        // chosen goal's text stored as the note.
        assertEquals(listOf("Fay", goal), listOf(meta.getString("meta.name"), meta.getString("meta.note")))
    }

    @Test
    fun a7_subscriptionListingOpensAndTheUserStaysUnpaid() {
        AppHost.signUp("Gus")
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.subscriptionListingFragment)
        AppHost.idle()
        assertEquals(R.id.subscriptionListingFragment, activity.navController.currentDestination?.id)
        // The store lists its plans with their free trial; a tap starts the purchase flow.
        val month = activity.findViewById<View>(R.id.button_1_month)!!
        // The plan button becomes tappable only once the store's plans have loaded.
        assertTrue(AppHost.idleUntil { month.isShown && month.isEnabled && month.hasOnClickListeners() })
        assertTrue("Free for 7 days, then billed as shown" in AppHost.texts(activity))
        month.performClick()
        // peek leaves the intent in place, so answerPurchase can still take it with
        // nextStartedActivity.
        assertTrue(AppHost.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        // The billing dialog opens the store's purchase screen; the user leaves it without paying.
        answerPurchase(activity)
        // The purchase screen's answer is read as a cancel here, and the app shows its error text
        // with the code USER_CANCELED.
        assertTrue(AppHost.idleUntil { activity.getString(R.string.error_happened_code, "USER_CANCELED") in AppHost.texts(activity) })
        // isPremiumFlow's first value must still be false.
        assertEquals(false, runBlocking { AppHost.component().userInteractor.isPremiumFlow().first() })
    }

    /** The billing dialog the app opened shows the store's purchase screen and hands its answer back. */
    private fun answerPurchase(activity: Activity) {
        // Builds the billing proxy activity from the intent the app started; its setup launches
        // the store's purchase screen through an IntentSender request.
        val dialog = Robolectric.buildActivity(ProxyBillingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The purchase screen is built from the intent the dialog started, so it must come after
        // the dialog's setup.
        val store = Robolectric.buildActivity(StoreBillingStandIn.PurchaseScreen::class.java, shadowOf(dialog).nextStartedActivity).setup().get()
        // Hands the purchase screen's result code and intent back to the dialog under the request
        // code of its last IntentSender request, as the system would.
        shadowOf(dialog).callOnActivityResult(shadowOf(dialog).lastIntentSenderRequest.requestCode, shadowOf(store).resultCode, shadowOf(store).resultIntent)
    }

    @Test
    fun a8_anonymousAccountSignsUpWithGoogleAndOffersTheOtherOptions() {
        AppHost.backend
        runBlocking { Firebase.auth.signInAnonymously().await() }
        val activity = AppHost.launchMain().get()
        activity.navController.navigate(R.id.signUpFragment)
        AppHost.idle()
        // Opens the other-options screen, then pops back to the sign-up screen so the Google
        // button can be used.
        activity.findViewById<View>(R.id.button_other_options)!!.performClick()
        AppHost.idle()
        assertEquals(R.id.signUpOtherOptionsFragment, activity.navController.currentDestination?.id)
        activity.navController.popBackStack()
        AppHost.idle()
        // Google: the device's sign-in screen is not rebuilt; the test hands back its account.
        activity.findViewById<View>(R.id.button_signup_with_google)!!.performClick()
        // nextStartedActivityForResult takes the Google sign-in intent, and receiveResult delivers
        // the prepared account as an OK result.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, googleAccount("g-8", "google-token-8"))
        // Linking Google to the anonymous session makes it non-anonymous; the next line checks
        // that the provider list gains google.com.
        assertTrue(AppHost.idleUntil { Firebase.auth.currentUser!!.isAnonymous == false })
        assertTrue("google.com" in Firebase.auth.currentUser!!.providerData.map { it.providerId })
    }

    @Test
    fun a9_linkAndUnlinkGoogle() {
        val uid = AppHost.signUp("Hal")
        val activity = AppHost.launchMain().get()
        // The link-provider screen is opened for Google through its provider argument.
        activity.navController.navigate(R.id.welraRexProviderFragment, bundleOf("provider" to LoginProvider.GOOGLE))
        AppHost.idle()
        // Before linking, the unlink button must be hidden.
        assertTrue(!activity.findViewById<View>(R.id.button_unlink_google)!!.isShown)
        activity.findViewById<View>(R.id.button_link_google)!!.performClick()
        // The device's Google sign-in screen is not rebuilt: the test hands back its account.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, googleAccount("g-9", "google-token-9"))
        // The screen shows the unlink button once the link has succeeded.
        assertTrue(AppHost.idleUntil { activity.findViewById<View>(R.id.button_unlink_google)!!.isShown })
        assertTrue("google.com" in Firebase.auth.currentUser!!.providerData.map { it.providerId })
        // The backend records the Google id passed to googleAccount, g-9, under the user's uid in
        // authIDs.
        assertEquals("g-9", runBlocking { Firebase.firestore.collection("authIDs").document(uid).get().await() }.getString("googleID"))
        // Unlinks again; the wait below must see google.com leave the provider list.
        activity.findViewById<View>(R.id.button_unlink_google)!!.performClick()
        // The screen holds its loading state for a second before it unlinks.
        assertTrue(AppHost.idleUntilMovingClock { "google.com" !in Firebase.auth.currentUser!!.providerData.map { it.providerId } })
    }

    /** What the device's Google sign-in screen hands back for this account. */
    private fun googleAccount(id: String, idToken: String) = Intent()
        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        .putExtra("googleSignInAccount", GoogleSignInAccount.zab(
            """{"id":"$id","tokenId":"$idToken","expirationTime":"${Long.MAX_VALUE / 2000}","obfuscatedIdentifier":"$id","grantedScopes":["email"]}"""
        ))

    @Test
    fun a2_googleAndAppleSignInEnterTheApp() {
        // Apple: the account links this device's Apple account (the stand-in's provider sign-in)
        // on the link-provider screen, then signs out and in with Apple.
        val uid = AppHost.signUp("Abe")
        val main = AppHost.launchMain().get()
        main.navController.navigate(R.id.welraRexProviderFragment, bundleOf("provider" to LoginProvider.APPLE))
        AppHost.idle()
        main.findViewById<View>(R.id.button_link_apple)!!.performClick()
        assertTrue(AppHost.idleUntil { main.findViewById<View>(R.id.button_unlink_apple)!!.isShown })
        // Signed out, so the Apple log-in below must reach the account the link was made on.
        Firebase.auth.signOut()
        val apple = startOnboarding()
        openLogin(apple).find<View>(R.id.button_signin_with_apple).performClick()
        assertTrue(AppHost.idleUntil { apple.isFinishing })
        // The Apple sign-in lands on the uid that signUp returned, which proves it reached the
        // linked account.
        assertEquals(uid, Firebase.auth.currentUser!!.uid)
        // Google: signed up through the app; the device's sign-in screen is not rebuilt, so the
        // test hands back its account.
        val gus = signUpWith(GoogleAuthProvider.getCredential("google-token-1", null), "g-1")
        // A fresh onboarding activity; the Apple one above has already finished.
        val google = startOnboarding()
        openLogin(google).find<View>(R.id.button_signin_with_google).performClick()
        // The account handed back matches the credential signUpWith used, g-1 and google-token-1,
        // so the sign-in finds that account.
        shadowOf(google).receiveResult(shadowOf(google).nextStartedActivityForResult.intent, Activity.RESULT_OK, googleAccount("g-1", "google-token-1"))
        assertTrue(AppHost.idleUntil { google.isFinishing })
        // The Google log-in must land on the uid signUpWith returned.
        assertEquals(gus, Firebase.auth.currentUser!!.uid)
    }

    /** Signs a provider account up through the app's own sign-up, then signs out; returns its id. */
    private fun signUpWith(credential: AuthCredential, socialId: String): String = runBlocking {
        // Signs up through the credential overload of createNewUser, storing socialId with the
        // account.
        AppHost.component().userInteractor.createNewUser(credential, socialId, OnboardingUser("Gus", "Eat slowly", ChallengeItem("Journaling", visibilityType = ExtendedTier.Default, id = "journaling")))
        // The uid is read before signing out, so the caller can later compare it with the
        // signed-in user.
        Firebase.auth.currentUser!!.uid.also { Firebase.auth.signOut() }
    }

    private fun startOnboarding(): Activity {
        AppHost.backend
        return Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().also { AppHost.idle() }
    }

    /**
     * Throws through !! when the onboarding host or its primary fragment is missing.
     */
    private fun shown(activity: Activity): Fragment = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.onboarding_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * requireView throws if the fragment has no view; the !! throws if no view has the id.
     */
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

    /** Clicks the first Compose node showing the text. */
    private fun click(activity: Activity, text: String) {
        // first throws if no node shows exactly that text with an OnClick action; disabled nodes
        // are not filtered out here.
        val node = AppHost.nodes(activity.window.decorView)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
        // The OnClick action's lambda is nullable, so !! throws if the node has none; AppHost.idle
        // then lets the result settle.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
    }

    @Test
    fun a5_composeOnboardingRunsThroughTheSubscribeStepToTheMainScreen() {
        // Signed out so the onboarding starts at the greeting for a new user.
        Firebase.auth.signOut()
        val activity = startOnboarding()
        click(activity, "GET STARTED")
        assertEquals(R.id.enterYourNameFragment, destination(activity))
        enterName(activity, "Zoe")
        click(activity, "Eat more mindfully")
        // Next is found by its resource text, since the intention step has no other label to go
        // by.
        click(activity, activity.getString(R.string.next))
        // The terms: picture, title, the terms, a checkbox that enables the labelled button.
        assertEquals(R.id.termsAndConditionsFragment, destination(activity))
        val texts = AppHost.texts(activity)
        assertTrue(activity.getString(R.string.terms_and_conditions) in texts && activity.getString(R.string.terms_item_1) in texts)
        // The button shows its title in capitals, so the upper-cased resource is the text its node
        // carries.
        val accept = activity.getString(R.string.freeTrialonboarding_termsAndCond_buttonTitle).uppercase()
        // clickable drops nodes marked Disabled, so the accept button must be absent from it until
        // the checkbox is set.
        assertTrue(clickable(activity).none { it.texts() == listOf(accept) })
        // The checkbox is the first enabled tappable node that has a toggleable state.
        clickable(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
        click(activity, accept)
        assertEquals(R.id.signUpFragment, destination(activity))
        // The sign-up names the plans' trial: each plan the store sells has a 7-day one.
        assertTrue(activity.getString(R.string.freeTrialonboarding_signUpPage_title, 7) in AppHost.texts(activity))
        click(activity, "Sign up with e-mail")
        assertEquals(R.id.signUpEmailComposeFragment, destination(activity))
        // The repeat field is labelled as such.
        assertEquals(listOf("E-mail", "Password", activity.getString(R.string.hint_password_again)),
            AppHost.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.map { it.texts().single() })
        // The account is made with the name and intention given, and the subscribe step follows.
        val fields = AppHost.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // zip pairs the three values with the three fields in semantics order: e-mail, password,
        // repeat.
        listOf("zoe.${java.util.UUID.randomUUID()}@example.com", "secret1", "secret1").zip(fields).forEach { (t, f) -> f.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(t)) }
        AppHost.idle()
        // The last enabled tappable node with no text of its own is the one tapped to make the
        // account.
        clickable(activity).last { it.texts().isEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppHost.idleUntil { destination(activity) == R.id.subscribeFragment })
        val meta = runBlocking { Firebase.firestore.collection("users").document(Firebase.auth.currentUser!!.uid).get().await() }
        // Both values come from the earlier steps: the name typed and the intention tapped.
        assertEquals(listOf("Zoe", "Eat more mindfully"), listOf(meta.getString("meta.name"), meta.getString("meta.note")))
        // The user takes the monthly plan and pays on the store's purchase screen: the main screen follows.
        click(activity, "$4.99 per month")
        assertTrue(AppHost.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        StoreBillingStandIn.payNextPurchase()
        answerPurchase(activity)
        // Up to 30 seconds for the purchase to be acknowledged and the onboarding to finish.
        assertTrue(AppHost.idleUntil(30000) { activity.isFinishing })
        // The main screen is built from the intent the finishing onboarding started.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(AppHost.idleUntil { home.navController.currentDestination?.id == R.id.mainFragment && "Zoe" in AppHost.texts(home) })
        assertEquals(true, runBlocking { AppHost.component().userInteractor.isPremiumFlow().first() })

        // An invite link that opens the signed-out app goes on with its code: the name step leads
        // to the code's owner.
        val bob = AppHost.signUp("Bob")
        // resetFriendCode acts for the signed-in user, Bob after signUp, and the code is then read
        // back from his user document.
        val code = runBlocking {
            AppHost.component().friendsInteractor.resetFriendCode()
            Firebase.firestore.collection("users").document(bob).get().await().getString("premium.friendCode")!!
        }
        // Signed out, so MainActivity must send the link on to the onboarding instead of opening
        // itself.
        Firebase.auth.signOut()
        val link = Intent(activity, MainActivity::class.java)
        // The dynamic-link data is parcelled into the intent under the extra key the dynamic-links
        // library reads; its deep link carries the invite code as a query parameter.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, "https://melmevio.example/?melmevio.inviteCode=$code", 0, 0L, null, null),
            link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // A signed-out MainActivity starts another activity; the next line builds it as the
        // onboarding.
        assertTrue(AppHost.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        val invited = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { AppHost.idle() }
        click(invited, "GET STARTED")
        enterName(invited, "Zoe")
        // With an invite code pending, the name step leads to the code owner's screen and not to
        // the intention step.
        assertEquals(R.id.showFriendForInviteCodeFragment, destination(invited))
        assertTrue(AppHost.idleUntil { "Bob invited you" in AppHost.texts(invited) })
    }

    @Test
    fun a5_aCoachsCodeAtTheSubscribeStepLeadsOnToTheIntentions() {
        // No app code makes a coach: the test writes a coach's code as the server would (type 1).
        val coach = AppHost.signUp("Cora")
        // Eight upper-case hex characters from a UUID with its dashes removed: 123e4567-e89b-…
        // becomes 123E4567.
        val code = java.util.UUID.randomUUID().toString().replace("-", "").uppercase().take(8)
        // The access-code document is keyed by the code and names Cora's uid as the one who made
        // it.
        runBlocking { Firebase.firestore.collection("accessCodes").document(code).set(mapOf("code" to code, "name" to "Cora", "isUserIdIsFriend" to true, "type" to 1L, "userID" to coach)).await() }
        // Zoe is now the signed-in user, and the relation checked at the end must pair her with
        // the coach.
        val uid = AppHost.signUp("Zoe")
        // The e-mail sign-up leaves the new account at the subscribe step (the test above goes there).
        val activity = startOnboarding()
        // Goes straight to the subscribe step through the nav controller.
        shown(activity).findNavController().navigate(R.id.subscribeFragment)
        AppHost.idle()
        // The top bar's menu button opens the sheet that offers the coach's code.
        clickable(activity).first { it.texts().isEmpty() && it.config.getOrNull(SemanticsProperties.Role) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // Looks the entry up again on each call, because the sheet's nodes and bounds change while
        // it animates in.
        fun entry() = AppHost.nodes(activity.window.decorView).first { it.texts() == listOf("Enter a coach invite code") }.boundsInWindow
        // The host never draws, so each round lays the Compose content out until the entry has
        // height and lies fully inside the window.
        assertTrue(AppHost.idleUntilMovingClock { AppHost.layOutCompose(activity); entry().let { it.height > 0 && it.bottom <= activity.window.decorView.height } })
        click(activity, "Enter a coach invite code")
        // The dialog's text field is the first node that takes SetText.
        AppHost.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        AppHost.idle()
        click(activity, "OK")
        // The code resolves to the name written in the access-code document.
        assertTrue(AppHost.idleUntil { "Cora invited you" in AppHost.texts(activity) })
        // LET'S GO makes the relation and goes on to the intentions.
        click(activity, "LET'S GO")
        assertTrue(AppHost.idleUntil { destination(activity) == R.id.intentionSelectorFragment })
        // Any relation document whose userIDs list holds both Zoe and the coach counts.
        assertTrue(runBlocking { Firebase.firestore.collection("rels").get().await() }.documents.any { (it.get("userIDs") as List<*>).containsAll(listOf(uid, coach)) })
    }

    /**
     * Only the node's own Text values are read; the editable text is not included.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The enabled Compose nodes that take a tap. */
    private fun clickable(activity: Activity) = AppHost.nodes(activity.window.decorView)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null }

    /** Types the name and taps the field's arrow (the first unlabelled button). */
    private fun enterName(activity: Activity, name: String) {
        // The name field is the first node on screen that takes SetText.
        AppHost.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
        AppHost.idle()
        // The arrow is the first enabled tappable node with no text that is not an editable field
        // itself.
        clickable(activity).first { it.texts().isEmpty() && it.config.getOrNull(SemanticsProperties.EditableText) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.idle()
    }
}
