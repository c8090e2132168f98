package util

import app.model.Entry
import java.time.LocalDateTime
import java.time.ZoneOffset

// The entry helpers of app.di2 under the package the data sources import.

fun utcNow(): LocalDateTime = app.di2.utcNow()

fun LocalDateTime.fromUtc(offset: ZoneOffset): LocalDateTime = app.di2.EntryUtils.fromUtc(this, offset)

fun parseEntry(data: Map<String, Any>, entryID: String, path: String): Entry = app.di2.parseEntry(data, entryID, path)

/** A copy of the list, safe to read while the source list changes. */
fun <T> List<T>.toSafeList(): List<T> = toList()
