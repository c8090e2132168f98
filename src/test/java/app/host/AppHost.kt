package app.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.view.Choreographer
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.impl.WorkManagerImpl
import kotlin.coroutines.ContinuationInterceptor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.melmevio.android.MainActivity
import com.melmevio.android.MelmeVioApplication
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.backend.BackendStandIn
import com.melmevio.billing.StoreBillingStandIn
import com.melmevio.shared.firebase.data.ExtendedTier
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app under Robolectric the way a device starts it: the backend's stand-in at the address
 * of the app's backend_url setting, a stand-in user signed up through the app's own sign-up, and
 * MainActivity with the app's component.
 */
object AppHost {
    val backend: BackendStandIn by lazy { BackendStandIn.start(app().getString(R.string.backend_url)) }

    fun app() = RuntimeEnvironment.getApplication() as MelmeVioApplication

    fun component() = app().generatedComponent()

    /** Signs a new user up through UserInteractor.createNewUser; they stay signed in. */
    fun signUp(name: String = "Ann", email: String = "ann.${UUID.randomUUID()}@example.com", password: String = "secret1"): String {
        backend
        ownWorkManager()
        runBlocking {
            component().userInteractor.createNewUser(
                email, password, OnboardingUser(name, "Eat slowly", ChallengeItem("Journaling", visibilityType = ExtendedTier.Default, id = "journaling")),
            )
        }
        return Firebase.auth.currentUser!!.uid
    }

    fun launchMain(): ActivityController<MainActivity> {
        backend
        ownWorkManager()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    private var started: Any? = null

    /**
     * Robolectric drops the main looper's messages between tests, and Compose's UI dispatcher (one
     * per process) may have been waiting on one of them: each test posts its dispatch again. So may
     * the snackbar queue (one per process), which would keep the last test's snackbar as shown and
     * hold the next one (weakly, so a collection loses it): each test starts with an empty queue.
     * Each test's device also gets the store's billing service.
     */
    private fun newTest() {
        if (started === RuntimeEnvironment.getApplication()) return
        started = RuntimeEnvironment.getApplication()
        ownWorkManager()
        installStore()
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val dispatch = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(dispatch as Runnable)
        dispatcher.choreographer.postFrameCallback(dispatch as Choreographer.FrameCallback)
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
    }

    /**
     * WorkManager runs work only in the app's own process, which a device names after the package
     * (the host's application info leaves the name out), and keeps one instance a process, made on
     * the first application that asks: each test's application (a device of its own) gets its own,
     * made from its configuration when it next asks.
     */
    private fun ownWorkManager() {
        if (app().applicationInfo.processName == null) app().applicationInfo.processName = app().packageName
        else if (WorkManagerImpl.getInstance()?.applicationContext.let { it == null || it === app() }) return
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The app store's billing service, where Play Billing looks for it: a service of the store's
     * package that answers its bind action, played by the stand-in (each test has its own device).
     */
    private fun installStore() {
        val service = ComponentName(StoreBillingStandIn.PACKAGE, StoreBillingStandIn::class.java.name)
        shadowOf(app().packageManager).addServiceIfNotPresent(service)
        shadowOf(app().packageManager).addIntentFilterForService(service, IntentFilter(StoreBillingStandIn.ACTION))
        val bind = Intent(StoreBillingStandIn.ACTION).setPackage(StoreBillingStandIn.PACKAGE).setComponent(service)
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, service, StoreBillingStandIn(app()))
    }

    /** Lets the main looper and the app's background work run until they settle. */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        newTest()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    /** Runs the main looper until the condition holds. */
    fun idleUntil(timeoutMillis: Long = 15000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        newTest()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Runs the main looper with its clock moving 100 ms a round (screens that wait with delay) until the condition holds. */
    fun idleUntilMovingClock(timeoutMillis: Long = 15000, condition: () -> Boolean) = idleUntil(timeoutMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /** Taps the view as a user can: only while it is shown, enabled and has a listener. */
    fun tap(view: View?) {
        assertTrue(view!!.isShown && view.isEnabled && view.hasOnClickListeners())
        view.performClick()
        idle()
    }

    /** The texts on screen: text views, and the texts of Compose content. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The Compose roots under the view. */
    fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the activity's Compose content out as a draw would: Compose lays a changed screen out on a draw, which the host does not run. */
    fun layOutCompose(activity: Activity) = roots(activity.window.decorView).map { it as View }.filter { it.width > 0 }.forEach {
        it.forceLayout()
        it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY))
        it.layout(it.left, it.top, it.right, it.bottom)
    }

    /** The semantics nodes of every Compose root under the view. */
    fun nodes(view: View): List<SemanticsNode> = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** What the view draws, as the host's legacy graphics tell it: one line per picture drawn. */
    fun drawn(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.let { shadowOf(it).description.lines().drop(1) }
}
