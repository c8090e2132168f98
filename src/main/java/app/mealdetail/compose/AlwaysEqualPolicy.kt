/*
 * Image painter snapshot callback that returns true for every pair of snapshots it is given.
 */
package app.mealdetail.compose

import coil.compose.ImagePainter

object AlwaysEqualPolicy : ImagePainter.ExecuteCallback {
    override fun invoke(b: ImagePainter.Snapshot?, b2: ImagePainter.Snapshot): Boolean {
        return true
    }
}
