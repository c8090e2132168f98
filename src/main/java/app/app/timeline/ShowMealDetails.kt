/*
 * UI event carrying a meal entry's document path, both entry types and owner id.
 */
package app.timeline

import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.HealthKitEntryType
import base.UiEvent

data class ShowMealDetails(
    val documentPath: String,
    val type: EntryType,
    val hkEntryType: HealthKitEntryType,
    val ownerId: String
) : UiEvent
