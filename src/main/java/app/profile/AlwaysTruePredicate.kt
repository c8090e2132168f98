/*
 * Has no state, so one shared object serves every image painter that takes it.
 */
package app.profile

import coil.compose.ImagePainter

/**
 * Returns true for every snapshot pair, so every request is executed.
 */
internal object AlwaysTruePredicate : ImagePainter.ExecuteCallback {
    override fun invoke(previous: ImagePainter.Snapshot?, current: ImagePainter.Snapshot): Boolean = true
}
