package app.domain

/**
 * The QA id goes to qaDataSource.loadUserQAById unchanged and its result is returned.
 */
internal suspend fun QAInteractor.loadQAById(qaId: String) = qaDataSource.loadUserQAById(qaId)
