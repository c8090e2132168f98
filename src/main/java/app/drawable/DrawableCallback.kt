/*
 * Bridges a platform Drawable's callbacks into Compose: each invalidation bumps the owner's
 * observed counter, and scheduled animation frames are posted to or removed from the main-thread
 * handler.
 */
package app.drawable

import android.graphics.drawable.Drawable

internal class DrawableCallback(private val owner: DrawablePainter) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        owner.invalidateCount.value++
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        DrawableHandler.mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        DrawableHandler.mainHandler.value.removeCallbacks(what)
    }
}
