package app.domain

import logging.AppLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * Collects the default QAs on the given dispatcher so they get cached; failures are logged.
 */
internal suspend fun QAInteractor.listenDefaultQAsToCache(
  dispatcher: CoroutineDispatcher,
) {
  // Collecting with no action only drives the sync; failures are logged, not rethrown.
  try {
    qaDataSource
      .loadDefaultQAsWithoutMap()
      .flowOn(dispatcher)
      .collect()
  } catch (err: Exception) {
    AppLogger.instance.error(err, "listenDefaultQAsToCache()")
  }
}
