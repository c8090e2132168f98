/*
 * FoodEntry holds one food diary entry and turns a chosen local date-time into the field map
 * written for it to Firestore. toPayload builds a zone offset from secondsFromGmt, gets the three
 * time fields from timestampFields and adds the entry fields. Image path, sequence and path type
 * come from its arguments, not from the entry's own properties; only textOnlyText is read from the
 * entry.
 */
package app.model

import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import app.di2.timeToHhmm
import app.di2.toEpochSeconds
import app.di2.toUtc
import com.google.firebase.firestore.FieldValue
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

data class FoodEntry(
    val id: String,
    @JvmField
    val urlSmall: String,
    val urlLarge: String,
    val pathType: PathType,
    val imagePath: String?,
    val timeStamp: LocalDateTime,
    val sequence: Int?,
    val creationTime: LocalTime?,
    val textOnlyText: String?,
) {

    fun toPayload(
        selectedDateTime: LocalDateTime,
        secondsFromGmt: Long,
        imagePath: String,
        sequence: Int,
        pathType: PathType,
    ): Map<String, Any?> {
        // secondsFromGmt must lie within ±64800 (±18 hours) or ofTotalSeconds throws; 3600 gives
        // +01:00.
        val zoneOffset = ZoneOffset.ofTotalSeconds(secondsFromGmt.toInt())
        // A null textOnlyText becomes FieldValue.delete(), so the write removes the stored field
        // instead of storing null.
        return (timestampFields(selectedDateTime, zoneOffset) + mapOf(
            "cSecondsFromGMT" to secondsFromGmt,
            "imagePath" to imagePath,
            "pathType" to pathType.code,
            "sequence" to sequence,
            "type" to EntryType.Food.entryTypeToInt(),
            "textonly_text" to (textOnlyText ?: FieldValue.delete()),
        ))
    }

    fun timestampFields(
        selectedDateTime: LocalDateTime,
        zoneOffset: ZoneOffset
    ): Map<String, Any> {
        val utc = selectedDateTime.toUtc(zoneOffset)
        val localTime = selectedDateTime.toLocalTime()
        return mapOf(
            "cTimestamp" to utc.withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + ".000Z",
            "cUNIXTimestamp" to utc.toEpochSeconds(),
            "creationTime" to localTime.timeToHhmm(),
        )
    }

}
