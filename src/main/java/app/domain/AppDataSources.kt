package app.domain

import android.content.Context
import app.data.user.UserRepository
import app.text.EntryRepository

/**
 * Only pendingDao and context may be null; every other source is required.
 */
class AppDataSources(
    val timelineDataSource: EntryRepository,
    val userDataSource: UserRepository,
    val qaDataSource: QaDataSource,
    val pendingDao: PendingUpdateDao?,
    val context: Context?,
    val imageTaskDao: ImageTaskDao
)
