/*
 * Holds a map of details and exposes a suspend invoke that returns Unit.
 */
package app.domain

class LoadDetailedFastingStep(
    private val details: Map<String, *>,
) {
    suspend operator fun invoke() {
        details.size
    }
}
