package connect

import androidx.compose.runtime.Composable

internal class ConnectScreenContentLambda {
    @Composable
    operator fun invoke() {
        ConnectLoading()
    }
}
