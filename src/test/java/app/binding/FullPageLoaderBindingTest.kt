package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullPageLoaderBindingTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar,
        )
    )

    @Test
    fun inflatesTheLoaderLayoutWithItsViews() {
        val binding = FullPageLoaderBinding.inflate(inflater)

        assertEquals(1, binding.type)
        assertSame(binding.rootView, binding.root)
        assertTrue(binding.progressCircular is CircularProgressIndicator)
    }

    @Test
    fun namesTheFirstMissingView() {
        val withoutChildren = FrameLayout(inflater.context)

        val error = runCatching { FullPageLoaderBinding.bind(withoutChildren) }.exceptionOrNull()

        assertEquals(
            "Missing required view with ID: com.melmevio.android:id/guideline_loader_1",
            error?.message,
        )
    }
}
