/*
 * Thin pass-throughs with no logic: userRepository is the interactor's userDataSource, and the
 * other two forward to getUserPremium and isAnonymousUser.
 */
package com.melmevio.android.ui.settings

import app.data.user.UserRepository
import app.domain.UserInteractor
import app.model.UserPremiumData
import kotlinx.coroutines.flow.Flow

// The user sources under the names the settings screen reads them by.

internal val UserInteractor.userRepository: UserRepository
    get() = userDataSource

/** The user's subscription, as it changes. */
internal suspend fun UserRepository.loadUserMeta(): Flow<UserPremiumData> = getUserPremium()

internal fun UserInteractor.isAnonymous(): Boolean = userDataSource.isAnonymousUser()
