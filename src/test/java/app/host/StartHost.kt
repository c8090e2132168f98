package app.host

import android.app.Activity
import android.content.Intent
import com.melmevio.android.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start in its host (not one of the tests; run it by name, see the README):
 * starts MelmeVioApplication and MainActivity under Robolectric, signed out (-Duser=none) or as a
 * new stand-in user of the given name, drives to the destination of the navigation graph named by
 * -Dscreen (the main screen when none is given), prints the texts on screen and writes a PNG of it
 * to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartHost {
    @Test
    fun start() {
        val user = System.getProperty("user", "Ann")
        val screen = System.getProperty("screen", "")
        if (user != "none") AppHost.signUp(user)
        val controller = AppHost.launchMain()
        var activity: Activity = controller.get()
        if (screen.isNotEmpty()) {
            val id = activity.resources.getIdentifier(screen, "id", activity.packageName)
            check(id != 0) { "No destination named $screen" }
            controller.get().navController.navigate(id)
            AppHost.idle()
        }
        // A signed-out start hands over to the onboarding activity.
        shadowOf(activity).nextStartedActivity?.let { intent: Intent ->
            @Suppress("UNCHECKED_CAST")
            val started = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(started, intent).setup().get()
            AppHost.idle()
        }
        println("Screen: " + activity.javaClass.simpleName + " " + (if (activity is MainActivity) activity.navController.currentDestination?.label ?: "" else ""))
        AppHost.texts(activity).forEach { println("  " + it) }
        val png = File("target/screen.png")
        AppHost.screenshot(activity, png)
        println("PNG: " + png.absolutePath)
    }
}
