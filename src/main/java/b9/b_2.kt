/*
 * Gives a divider its size: the fixed value b when it is set, otherwise the drawable's intrinsic
 * height for horizontal or width for vertical orientation, or one dp when that size is -1.
 */
package b9

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import kotlin.math.roundToInt
import com.fondesa.recyclerviewdivider.Divider as c_2
import com.fondesa.recyclerviewdivider.Grid as f_2

class b_2(context: Context, private val b: Int?) :
    a_2 {

        /**
         * One dp in pixels, rounded, so a density of 2.625 gives 3.
         */
        private val a: Int = context.resources.let {
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                it.displayMetrics
            )
            px.roundToInt()
        }

    override fun a(
        forItem: f_2,
        params: c_2,
        dividerDrawable: Drawable
    ): Int {
        b?.let { return it }

        val drawableSize = when (params.orientation.isHorizontal) {
            true -> dividerDrawable.intrinsicHeight
            false -> dividerDrawable.intrinsicWidth
        }

        return when (drawableSize) {
            -1 -> a
            else -> drawableSize
        }
    }
}
