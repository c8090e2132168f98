/*
 * Runs the app once and reports what ends up on screen: sign-up, launch, optional navigation, then
 * a possible switch to an activity that MainActivity started. The order matters: the user exists
 * before MainActivity starts, and the started activity is checked only after navigation. A
 * navigation failure that names a required argument becomes an error saying which -Dargs to pass;
 * any other exception propagates unchanged. The printed destination name is a resource entry name,
 * the same form -Dscreen takes.
 */
package app.host

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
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
 * -Dscreen (the main screen when none is given) with its arguments from -Dargs, prints the texts on screen and writes a PNG of it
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
        // With user=none no account is created, so the app starts signed out.
        if (user != "none") AppHost.signUp(user)
        val controller = AppHost.launchMain()
        var activity: Activity = controller.get()
        if (screen.isNotEmpty()) {
            // The screen is a resource entry name; getIdentifier returns 0 when no id of that name
            // exists.
            val id = activity.resources.getIdentifier(screen, "id", activity.packageName)
            check(id != 0) { "No destination named $screen" }
            // The destination's default arguments, then those given as -Dargs=name=value,name=value.
            val args = controller.get().navController.graph.findNode(id)?.addInDefaultArgs(null) ?: Bundle()
            // Pairs without "=" are skipped, and the value keeps any further "=" because of limit
            // = 2.
            System.getProperty("args", "").split(",").filter { "=" in it }.forEach { pair ->
                val (name, value) = pair.split("=", limit = 2)
                // A value becomes a Boolean when it is exactly true or false, else an Int when it
                // parses, else stays a String: flag=true, count=3, name=x.
                args.putAll(bundleOf(name to (value.toBooleanStrictOrNull() ?: value.toIntOrNull() ?: value)))
            }
            try {
                controller.get().navController.navigate(id, args)
                AppHost.idle()
            } catch (e: Exception) {
                // Searches the whole cause chain for a message naming a required argument; when
                // none matches, the original exception is rethrown.
                val needed = generateSequence<Throwable>(e) { it.cause }.firstNotNullOfOrNull { Regex("Required argument \"(\\w+)\"").find(it.message.orEmpty()) } ?: throw e
                error("$screen needs the argument ${needed.groupValues[1]}: pass -Dargs=${needed.groupValues[1]}=VALUE")
            }
        }
        // A signed-out start hands over to the onboarding activity.
        shadowOf(activity).nextStartedActivity?.let { intent: Intent ->
            @Suppress("UNCHECKED_CAST")
            val started = Class.forName(intent.component!!.className) as Class<Activity>
            // The started activity is built from the intent's component class and with that
            // intent, so it receives the same extras.
            activity = Robolectric.buildActivity(started, intent).setup().get()
            AppHost.idle()
        }
        // The destination name is printed only for MainActivity, and is empty when there is no
        // current destination.
        println("Screen: " + activity.javaClass.simpleName + " " + (if (activity is MainActivity) activity.navController.currentDestination?.let { activity.resources.getResourceEntryName(it.id) } ?: "" else ""))
        AppHost.texts(activity).forEach { println("  " + it) }
        // The path is relative to the working directory of the run.
        val png = File("target/screen.png")
        AppHost.screenshot(activity, png)
        println("PNG: " + png.absolutePath)
    }
}
