/*
 * Fills its whole drawing area by repeating, mirroring or clamping one bitmap through a
 * BitmapShader, with the same tile mode on both axes. It always reports its opacity as
 * translucent.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class TileDrawable(drawable: Drawable, tileMode: Shader.TileMode) : Drawable() {
    private val paint = Paint()
    override fun draw(canvas: Canvas) {
        canvas.drawPaint(paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Runs after paint is set because initializers run in declaration order. Other drawables are
     * drawn at intrinsic size into a new bitmap, which changes their bounds; an intrinsic size of
     * -1 makes createBitmap throw.
     */
    init {
        val bitmap: Bitmap =
            if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth, drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
                bitmap
            }
        paint.shader = BitmapShader(bitmap, tileMode, tileMode)
    }
}
