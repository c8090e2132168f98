/*
 * Logs the call, then delegates default-challenge selection entirely to the data source.
 */
package challenge

import logging.AppLogger

internal suspend fun selectDefaultChallengeIfNecessary(interactor: ChallengeInteractor) {
    AppLogger.instance.log("selectDefaultChallengeIfNecessary()")

    interactor.challengeDataSource.selectDefaultChallengeIfNecessary()
}
