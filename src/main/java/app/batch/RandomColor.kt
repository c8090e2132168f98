/*
 * One shared constant, typed nullable because its value is null.
 */
package app.batch

/**
 * The image a new challenge item starts with: none, so mapping it gives the default challenge
 * image (ExperimentMapper.defaultImageUrl).
 */
object RandomColor {
    val DUMMY_URL: String? = null
}
