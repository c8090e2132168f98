package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import d1.w1_2
import s0.t1_2
import w1.s_2
import x0.i_2

/**
 * Default content shows text; passing content replaces it, and text is then unused.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    text: String = "",
    modifier: Modifier = t1_2.k(t1_2.i(Modifier), 44.dp),
    enabled: Boolean = true,
    colors: ButtonColors =
        ButtonDefaults
            .buttonColors(
                backgroundColor = colorResource(R.color.clickable),
                contentColor = s_2.d,
            ),
    content: @Composable RowScope.() -> Unit = {
        Text(
            text = text,
            style = w1_2.a_5.current.l,
        )
    },
) {
    // All five elevation states are zero, so the button stays flat when pressed, hovered, focused
    // or disabled.
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = i_2.a(50),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        colors = colors,
        content = content,
    )
}
