/*
 * Coil execute callback that returns true for every snapshot pair.
 */
package connect

import coil.compose.ImagePainter

internal val AlwaysEqual = object : ImagePainter.ExecuteCallback {
    override fun invoke(
        previous: ImagePainter.Snapshot?,
        current: ImagePainter.Snapshot,
    ): Boolean = true
}
