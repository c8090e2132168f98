package com.melmevio.android.ui.settings.resetpath

import app.domain.UserInteractor
import com.google.firebase.auth.AuthCredential
import com.melmevio.shared.data.user.UserNetworkRequestResponse

/** Resets the path after signing in again with the credential, which every caller gives. */
internal suspend fun UserInteractor.resetPath(credential: AuthCredential?): UserNetworkRequestResponse =
    resetPath(requireNotNull(credential))
