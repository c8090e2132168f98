package jobs

import app.host.AppHost
import app.mealdetail.CreateMealDetail
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.auth.ktx.auth
import kotlinx.coroutines.tasks.await
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B1-B12: timeline and meals. */
@RunWith(RobolectricTestRunner::class)
class MealJobsTest {

    private fun note(text: String, date: LocalDateTime = LocalDateTime.now().minusMinutes(5), type: EntryType = EntryType.Note) = runBlocking {
        AppHost.component().mealDetailInteractor.createEntry(
            type, CreateMealDetail(text, emptyList(), emptyMap(), date, date.toLocalTime(), UserMeasurementSystem.Metric, null, null, null, "", PathType.ON),
            true, null, null, false, com.melmevio.shared.analytics.FoodAddedSource.TEXT_ONLY,
        )
    }

    /** Runs the main looper, its clock moving on (the screens debounce), until the condition holds. */
    private fun until(condition: () -> Boolean) = AppHost.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); condition() }

    @Test
    fun b1_timelineShowsTheEntriesAndOpensOne() {
        AppHost.signUp("Ann")
        val at = LocalDateTime.now().minusMinutes(5)
        note("Slept well", at)
        val activity = AppHost.launchMain().get()
        val time = at.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
        assertTrue(until { time in AppHost.texts(activity) })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)!!
        list.children.first { time in AppHost.texts(it) }.performClick()
        assertTrue(until { activity.navController.currentDestination?.id == R.id.noteDetailFragment })
        assertTrue(until { "Slept well" in AppHost.texts(activity) })
    }
}
