/*
 * Content lambda drawing ConnectLoading with the captured changed flags, lowest bit forced on; its
 * Int argument is ignored.
 */
package connect

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ConnectScreenContentLambda(
    private val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        ConnectLoading(composer, changed or 1)
    }
}
