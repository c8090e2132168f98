package app.ui.theme

import androidx.compose.runtime.Composable

import d1.q0_2
import d1.y_2
import d1.z_2

import w1.s_2

// The trailing argument marks which parameters keep their defaults.
val theme: y_2 = z_2.b(
    secondary,
    error,
    0L,
    0L,
    0L,
    onSecondary,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    s_2.d,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    0L,
    134184924,
)

@Composable
fun ThemedContent(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    // The theme and textStyles are top-level values, so every call shares the same ones. content
    // is passed straight through.
    q0_2.a(
        theme,
        typography = textStyles,
        content = content
    )
}
