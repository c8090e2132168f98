package app.domain

/**
 * The QA id goes to dataSource.signIn unchanged and its result is returned.
 */
internal suspend fun QAInteractor.loadQAById(qaId: String) = dataSource.signIn(qaId)
