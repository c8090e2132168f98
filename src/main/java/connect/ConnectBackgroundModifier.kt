package connect

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Reads a single inset value directly, with no remembered slot, unlike the gradient modifier.
 */
internal val ConnectBackgroundModifier: @Composable Modifier.() -> Modifier =
    {
        val result = padding(
            rememberInsetsPaddingValues(
                LocalWindowInsets.current.statusBars,
                applyStart = false,
                applyTop = true,
                applyEnd = false,
                applyBottom = false,
            )
        )
        result
    }
