package app.attrs

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mikhaellopez.circularimageview.CircularImageView

/**
 * Width and height both come from the view's smaller side, so the oval is a circle anchored at the
 * top-left corner.
 */
class CircularOutlineProvider(val imageView: CircularImageView): ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val size = minOf(imageView.width, imageView.height)
        outline?.setOval(0, 0, size, size)
    }
}
