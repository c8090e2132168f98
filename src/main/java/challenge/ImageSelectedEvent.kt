/*
 * Wraps a Uri as a challenge UI event; two events are equal, and hash alike, exactly when their
 * Uris are equal.
 */
package challenge

import android.net.Uri

class ImageSelectedEvent(val uri: Uri) : ChallengeUiEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSelectedEvent) return false
        if (uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "ImageSelected(uri=$uri)"
    }
}
