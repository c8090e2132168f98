package app.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

/**
 * Returns the user's QA entries flowing on the given dispatcher.
 */
internal suspend fun QAInteractor.listenUserQAs(
  userId: String?,
  dispatcher: CoroutineDispatcher,
) = qaDataSource
  .loadUserQAs(userId)
  .flowOn(dispatcher)
