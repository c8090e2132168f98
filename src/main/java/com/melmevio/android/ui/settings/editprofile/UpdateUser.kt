package com.melmevio.android.ui.settings.editprofile

import app.domain.UserInteractor
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

/** Saves the profile; a null name or email leaves it as it is. */
internal suspend fun UserInteractor.updateUser(name: String?, email: String?, password: String?): UserNetworkRequestResponse =
    withContext(DispatcherProvider.forDefault) { userDataSource.updateProfileNameAndEmail(name, email?.trim(), password) }
