package b9

import android.graphics.drawable.Drawable
import com.fondesa.recyclerviewdivider.Divider as c_2
import com.fondesa.recyclerviewdivider.Grid as f_2

/**
 * Implementations get the drawable so they can fall back on its intrinsic size.
 */
interface a_2 {
    /*
     * Returns the size (width or height depending on orientation) of the divider.
     */
    fun a(forItem: f_2, params: c_2, dividerDrawable: Drawable): Int
}
