/*
 * Supplies on/off availability for each entry type from a JSON string in remote config. Every read
 * of entryTypes fetches and reparses the current value, so nothing is cached between calls.
 */
package app.remoteconfig

import app.entrytype.EntryTypeSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.melmevio.shared.firebase.data.EntryType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class EntryAvailabilityProvider(private val remoteConfig: FirebaseRemoteConfig) : EntryTypeSource {

    override val entryTypes: Map<EntryType, Boolean>
        get() {
            // Malformed JSON makes parseToJsonElement throw, and an array element that is not an
            // object makes jsonObject throw.
            val jsonConfig = remoteConfig["entryTypesAvailability"].asString()
            // A config value that is not a JSON array yields an empty map
            return (Json.parseToJsonElement(jsonConfig) as? JsonArray)
                ?.map { element ->
                    val json = element.jsonObject
                    // For [{"entryType":1,"available":true},{"entryType":2}] this yields
                    // fromInt(1) to true and fromInt(2) to false; if an entry type repeats, toMap
                    // keeps the last pair.
                    EntryType.fromInt(json["entryType"]?.jsonPrimitive?.int) to
                            (json["available"]?.jsonPrimitive?.boolean ?: false)
                }
                ?.toMap()
                ?: emptyMap()
        }
}
