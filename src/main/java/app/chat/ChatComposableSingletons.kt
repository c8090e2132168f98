/*
 * Holds two composable lambdas for the chat screen: a "Message..." placeholder text and a send
 * icon on a circular background. Both are mutable vars on a singleton object, so reassigning
 * either changes what every later use draws.
 */
package app.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.melmevio.android.R

/**
 * The placeholder passes every Text argument positionally, mostly Unspecified or null so the theme
 * and defaults decide them. The send icon passes null as its content description, so accessibility
 * services get no label for it.
 */
object ChatComposableSingletons {
    /**
     * Draws the fixed text "Message...".
     */
    var placeholderComposable: @Composable () -> Unit = {
        Text(
            "Message...",
            Modifier,
            Color.Unspecified,
            TextUnit.Unspecified,
            null,
            null,
            null,
            TextUnit.Unspecified,
            null,
            null,
            TextUnit.Unspecified,
            TextOverflow.Clip,
            true,
            Int.MAX_VALUE,
            1,
            null,
        )
    }

    /**
     * Draws the send icon at 32 by 32 on a circle of AppColors.onPrimary.
     */
    var sendIconComposable: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ic_send_new_message)
        val modifier = Modifier
        val width = 32f
        val height = 32f

        Image(
            painter,
            null,
            modifier.size(width.dp, height.dp).background(
                AppColors.onPrimary,
                CircleShape
            ),
        )
    }
}
