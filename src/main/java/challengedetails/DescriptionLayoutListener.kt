/*
 * Fills the text view once, on its first layout.
 */
package challengedetails

import android.view.ViewTreeObserver
import com.google.android.material.textview.MaterialTextView
import com.melmevio.android.data.challenge.ChallengeItem

/**
 * Puts the challenge's description, without its HTML tags, into the text view once it is laid
 * out; the layout then shows the read-more button when the text is cut.
 */
class DescriptionLayoutListener(
    private val textView: MaterialTextView,
    private val challenge: ChallengeItem
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, because setting the text lays the view out again and would otherwise run
        // this listener on the next layout.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Example: "  <b>Hi</b>  " trims to "<b>Hi</b>", and the lazy pattern strips each tag on
        // its own, leaving "Hi".
        textView.text = challenge.description?.trim()?.replace("\\<.*?>".toRegex(), "")
    }
}
