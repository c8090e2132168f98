package connect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ConnectScreenContentLambda {
    @Composable
    operator fun invoke() {
        ConnectLoading()
    }
}
