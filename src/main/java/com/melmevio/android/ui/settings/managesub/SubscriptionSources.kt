package com.melmevio.android.ui.settings.managesub

import app.data.user.UserRepository
import app.model.UserPremiumData
import kotlinx.coroutines.flow.Flow

/** The user's subscription, as it changes. */
internal suspend fun UserRepository.observeUser(): Flow<UserPremiumData> = getUserPremium()
