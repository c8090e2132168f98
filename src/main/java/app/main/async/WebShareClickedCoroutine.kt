/*
 * Handles a web share tap: it records an analytics event and shows the premium dialog to users who
 * are not premium. Otherwise it builds the user's profile share link and sends it for sharing, and
 * users without a share code are sent to settings.
 */
package app.main.async

import com.melmevio.android.ui.main.MainViewModel
import com.melmevio.android.ui.webshare.WebShareViewModel
import app.ui.ShowPremiumDialogAction
import app.model.UserPremiumData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull

class WebShareClickedCoroutine(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
    val analyticsManager = viewModel.analyticsManager

    analyticsManager.trackFeedRefresh()

    // A thrown error or an empty flow counts as not premium.
    val premiumResult = runCatching {
        val userInteractor = viewModel.houseKeepingRepository

        val premiumResult = userInteractor.isPremiumUser()
            .firstOrNull() ?: false

        premiumResult
    }

    val isPremiumUser = premiumResult
        .getOrElse {
            false
        }

    if (!isPremiumUser) {
        viewModel.sendAction(ShowPremiumDialogAction)
        return
    }

    // Failures while building the share link are ignored
    runCatching {
        val userInteractor = viewModel.houseKeepingRepository
        val profileRepo = viewModel.profileRepository

        val userId = userInteractor.getCurrentUserId()
        val premiumInfo = userInteractor.userDataSource.getUserPremium()
        // combine emits once both flows have emitted, pairing their latest values; if either
        // completes first, nothing happens.
        val result = combine(
            userId,
            premiumInfo
        ) { u: String?, p: UserPremiumData ->
            u to p
        }.firstOrNull() ?: return@runCatching

        val (finalExternalUserId, premiumUserInfo) = result

        val shareCode = premiumUserInfo.profileShareCode
        // A null or empty share code opens settings instead of sharing.
        if (shareCode.isNullOrEmpty()) {
            viewModel.sendAction(MainViewModel.SettingsOpenAction)
            return@runCatching
        }

        val profileLinkInfo = profileRepo.buildShareLink(
            ownShareCode = shareCode,
            userId = finalExternalUserId
        )

        // Only the first element of the returned pair is shared.
        viewModel.sendAction(WebShareViewModel.ShareProfileUrl(url = profileLinkInfo.first))

    }
    }
}
