/*
 * Reads an invite code from an intent, hands it to the callback, then strips the Firebase
 * dynamic-link data from the intent extras.
 */
package app.main.async

import android.content.Intent
import app.domain.getInviteCode
import com.melmevio.android.ui.main.MainViewModel

class GetInviteCodeCoroutine(
    private val viewModel: MainViewModel,
    private val intent: Intent?,
    private val onResult: (String) -> Unit,
) {
    suspend operator fun invoke() {
        // A missing code is passed on as an empty string, so onResult runs even when nothing is
        // found.
        val inviteCode = getInviteCode(intent, viewModel.houseKeepingRepository) ?: ""
        onResult(inviteCode)
        // Remove the handled dynamic link data from the intent extras
        val extra = intent?.extras
        val key = "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        extra?.remove(key)
        intent?.replaceExtras(extra)
    }
}
