/*
 * Reads a JSON deeplink stored as a string under the "melmevio" extra and picks an AteDeeplink
 * from its "type" field. The result goes both to the shared deeplink flow and to the onDeeplink
 * callback. The key is removed before parsing, so a later call on the same bundle returns early
 * even if this parse failed.
 */
package app.main.async

import android.os.Bundle
import com.melmevio.android.data.firebase.AteDeeplink
import com.melmevio.android.data.firebase.OpenFriend
import com.melmevio.android.data.firebase.OpenSettings
import com.melmevio.android.ui.main.MainViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import logging.AppLogger

class ParseIntentExtrasCoroutine(
    private val extras: Bundle,
    private val viewModel: MainViewModel,
    private val deeplinkChannel: MutableSharedFlow<AteDeeplink?>,
    private val onDeeplink: (AteDeeplink) -> Unit
) {
    operator fun invoke() {
        AppLogger.i("parseIntentExtras")

        val melmevioRaw = extras.getString("melmevio")
            ?: return

        // Drops a trailing comma before a closing brace, e.g. {"type":"openFriend",} becomes
        // {"type":"openFriend"}.
        val melmevioClean = melmevioRaw.replace(
            ",}",
            "}"
        )

        extras.remove("melmevio")

        val deeplink = runCatching {
            val jsonString = melmevioClean

            val json = viewModel.json.parseToJsonElement(jsonString)
            // "settings_notifications" maps to the OpenSettings object, while "openFriend" decodes
            // the whole payload again as OpenFriend.
            when ((json.jsonObject["type"] as? JsonPrimitive)?.contentOrNull) {
                "settings_notifications" -> OpenSettings
                "openFriend" -> viewModel.json.decodeFromString<OpenFriend>(jsonString)
                else -> TODO()
            }
        }.getOrElse {
            // Any parse or decode failure is logged and yields null, so nothing is delivered.
            AppLogger.error(it)
            null
        }

        deeplink?.let {
            // tryEmit does not suspend, and the callback runs whether or not the emit was
            // accepted.
            deeplinkChannel.tryEmit(it)
            onDeeplink(it)
        }
    }
}
