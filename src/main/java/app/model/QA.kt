/*
 * Describes one question with its answer elements, the entry types it applies to, and flags for
 * selection mode, visibility, deletion and editing.
 */
package app.model

import com.melmevio.shared.firebase.data.EntryType

data class QA(
    val sequence: Number,
    val title: String,
    val id: String,
    val assignedTypes: List<EntryType>,
    val elements: List<QAElement>,
    val multipleSelection: Boolean,
    val isVisible: Boolean,
    val deleted: Boolean,
    val readOnly: Boolean,
    val coachID: String,
)
