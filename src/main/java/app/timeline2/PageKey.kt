/*
 * Cursor for one timeline page: the documents to start after and end before, plus the owning user.
 * It has value equality so it can serve as a map key.
 */
package app.timeline2

import com.google.firebase.firestore.DocumentSnapshot

class PageKey(
    val startAfter: DocumentSnapshot?,
    val endBefore: DocumentSnapshot?,
    val userId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageKey) return false

        if (startAfter != other.startAfter) return false
        if (endBefore != other.endBefore) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with multiplier 31, counting null as 0, so a key whose
        // fields are all null hashes to 0.
        var result = startAfter?.hashCode() ?: 0
        result = 31 * result + (endBefore?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PageKey(startAfter=$startAfter, endBefore=$endBefore, userId=$userId)"
    }
}
