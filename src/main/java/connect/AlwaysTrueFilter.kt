package connect

import coil.compose.ImagePainter

/**
 * Accepts every pair it is given.
 */
internal object AlwaysTrueFilter : ImagePainter.ExecuteCallback {
    /** Always returns true. */
    override fun invoke(previous: ImagePainter.Snapshot?, current: ImagePainter.Snapshot): Boolean = true
}
