/*
 * Exposes, per entry type, whether the user may create it.
 */
package app.entrytype

import com.melmevio.shared.firebase.data.EntryType

/**
 * Which entry types the user may create.
 */
interface EntryTypeSource {
    val entryTypes: Map<EntryType, Boolean>
}
