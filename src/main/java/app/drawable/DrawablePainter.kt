/*
 * Wraps an Android Drawable as a Compose Painter whose lifecycle follows remember and forget.
 * While the painter is remembered, the drawable's callback routes invalidations into a state
 * counter that onDraw reads, so a drawable change triggers a redraw. When the painter is forgotten
 * or abandoned, animation stops and the callback is detached. Alpha, color filter and layout
 * direction are passed to the drawable.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(private val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * DrawableCallback increments this on each invalidation; only its being read in onDraw
     * matters, not its value.
     */
    internal val invalidateCount = mutableStateOf(0)

    private val callback by lazy { DrawableCallback(this) }

    init {
        // Initial bounds match the intrinsic size; onDraw replaces them with the draw size on
        // every draw.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Detaching the callback keeps invalidations from reaching the counter after the painter
        // leaves composition.
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 onto 0..255, e.g. 0.5 gives 127.5, which rounds to 128; the clamp absorbs
        // values outside 0..1.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val ld = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        return drawable.setLayoutDirection(ld)
    }

    override val intrinsicSize: Size
        get() = Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading this state ensures that this will get re-read if our drawable
            // changes (we don't care which part changes)
            invalidateCount.value

            // Bounds follow the current draw size, so the drawable is stretched to fill it.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
