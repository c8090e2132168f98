/*
 * A full-width, 44dp pill-shaped button built on the Material Button, with no elevation and white
 * content on the app's clickable colour.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R

/**
 * The default content shows text in the Material 3 bodySmall style. Passing content replaces it
 * and leaves text unused, and passing a modifier drops the default width and height.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    text: String = "",
    modifier: Modifier = Modifier.fillMaxWidth().height(44.dp),
    enabled: Boolean = true,
    colors: ButtonColors =
        ButtonDefaults
            .buttonColors(
                backgroundColor = colorResource(R.color.clickable),
                contentColor = Color.White,
            ),
    content: @Composable RowScope.() -> Unit = {
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
        )
    },
) {
    // RoundedCornerShape(50) rounds each corner by half the smaller side, and all five elevation
    // states are set to zero.
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        colors = colors,
        content = content,
    )
}
