package challenge

import app.account.UserDataSource
import app.model.ChallengeUserData
import app.user.data.UserRepository
import kotlinx.coroutines.flow.Flow

// The data sources' members under the names the experiment loaders call them by.

/** Whether the signed-in user is premium. */
internal fun UserDataSource.observeFavorite(): Flow<Boolean> = isPremiumUser(null)

/** The signed-in user's experiments, newest first. */
internal fun UserRepository.observeAllUsers(): Flow<List<ChallengeUserData>> = loadAllPreviousExperiments()
