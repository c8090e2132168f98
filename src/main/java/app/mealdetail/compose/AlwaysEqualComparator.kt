/*
 * Answers true for any pair of ImagePainter snapshots, whether or not a previous one exists.
 */
package app.mealdetail.compose

import coil.compose.ImagePainter

object AlwaysEqualComparator : ImagePainter.ExecuteCallback {
    override fun invoke(previous: ImagePainter.Snapshot?, current: ImagePainter.Snapshot): Boolean {
        return true
    }
}
