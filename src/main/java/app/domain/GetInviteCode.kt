/*
 * Extracts the invite-code query parameter from the dynamic link carried by an intent, giving null
 * for a null intent, a missing link or parameter, or any thrown error.
 */
package app.domain

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.tasks.await

suspend fun getInviteCode(
    intent: Intent?,
    userInteractor: UserInteractor
): String? {
    return if (intent == null)
        null
    else try {
        // await suspends until the link task finishes, and a failed task throws into the catch.
        val deepLink =
            userInteractor.dynamicLinks.getDynamicLink(intent)
                .await()?.link?.toString()

        val dynamicLinkUri = if (deepLink != null) Uri.parse(deepLink) else null
        dynamicLinkUri?.getQueryParameter("melmevio.inviteCode")
    } catch (e: Throwable) {
        null
    }
}
