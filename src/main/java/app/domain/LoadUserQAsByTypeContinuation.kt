/*
 * Passes the entry type unchanged to qaDataSource.loadUserQAsByType and returns its result.
 */
package app.domain

import com.melmevio.shared.firebase.data.EntryType

internal suspend fun QAInteractor.loadUserQAsByType(entryType: EntryType) = qaDataSource.loadUserQAsByType(entryType)
