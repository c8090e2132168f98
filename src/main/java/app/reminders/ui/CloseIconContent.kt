/*
 * Callable composable object that picks the drawable from a flag fixed at construction and tints
 * it with the text_dark_2 colour.
 */
package app.reminders.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.melmevio.android.R

/**
 * The navigation icon: a close cross when isNavIconClose, a back arrow otherwise.
 */
class CloseIconContent(private val isNavIconClose: Boolean) {
    @Composable
    operator fun invoke() {
        // With a null content description, the icon is treated as decorative by accessibility
        // services.
        Icon(
            painter = painterResource(if (isNavIconClose) R.drawable.ic_close_x else R.drawable.ic_nav_back),
            contentDescription = null,
            tint = colorResource(R.color.text_dark_2)
        )
    }
}
