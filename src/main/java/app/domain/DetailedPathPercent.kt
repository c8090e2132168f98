/*
 * Converts each key's entry list into the whole-number percentage of entries whose path type is
 * ON.
 */
package app.domain

import app.model.Entry
import com.melmevio.shared.firebase.data.PathType
import kotlin.math.floor

fun <K> detailedPathPercent(detailedEntries: Map<K, List<Entry>>): Map<K, Int> {
    val detailedPathPercent = mutableMapOf<K, Int>()

    // For example, 2 ON out of 3 gives floor(66.67) = 66; an empty list gives 0F/0 = NaN, which
    // toInt turns into 0.
    detailedEntries.forEach { entrySet ->
        val pathPercent =
            floor(entrySet.value.count { it.pathType == PathType.ON } * 100F / entrySet.value.size).toInt()

        detailedPathPercent[entrySet.key] = pathPercent
    }

    return detailedPathPercent
}
