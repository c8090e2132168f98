package connect

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues

internal val ConnectGradientModifier: @Composable Modifier.() -> Modifier = {
    val insets = LocalWindowInsets.current
    // Both inset values are read on every pass, even when the remembered result is reused.
    val first = insets.ime
    val second = insets.navigationBars
    // Recombine the two inset sources only when one of them changed.
    val gradient = remember(first, second) { derivedWindowInsetsTypeOf(first, second) }
    val result = padding(
        rememberInsetsPaddingValues(
            gradient,
            applyStart = true,
            applyTop = false,
            applyEnd = true,
            applyBottom = true,
        )
    )
    result
}
