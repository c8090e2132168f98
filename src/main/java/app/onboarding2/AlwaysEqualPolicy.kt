/*
 * Implements Coil's ImagePainter.ExecuteCallback by returning true for every pair of snapshots.
 */
package app.onboarding2

import coil.compose.ImagePainter

object AlwaysEqualPolicy : ImagePainter.ExecuteCallback {
    override fun invoke(first: ImagePainter.Snapshot?, second: ImagePainter.Snapshot): Boolean = true
}
