/*
 * Pairs a viewport hint with a generation id and gives the pair value semantics. Two instances are
 * equal only when both the id and the hint are equal, and the hash code combines the same two
 * fields.
 */
package paging

class GenerationalViewportHint(
    val generationId: Int,
    val hint: ViewportHint
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GenerationalViewportHint) {
            return false
        }
        if (generationId != other.generationId) {
            return false
        }
        if (hint != other.hint) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = generationId
        // Computes 31 times the generation id plus the hint's hash. For example, id 2 with a hint
        // hash of 5 gives 67.
        result = 31 * result + hint.hashCode()
        return result
    }

    override fun toString(): String =
        "GenerationalViewportHint(generationId=$generationId, hint=$hint)"
}
