/*
 * Keeps a web-share state in step with the current user id and profile, and lets the user reset or
 * remove the share code. Whenever either flow emits, a non-empty profile share code becomes a link
 * in EnabledState; otherwise the state falls back to DisabledState. changeLinkSharing sets a
 * loading flag, calls the share service, sends one UI event for the outcome and then clears the
 * flag. Both the init collector and changeLinkSharing write the same state, so a profile update
 * that arrives during the request is kept.
 */
package com.melmevio.android.ui.webshare

import app.analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import domain.FriendsInteractor
import domain.UserInteractor
import app.ui.CloseAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import app.formatting.DateTimeFormatters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.webshare.DisabledState
import app.webshare.EnabledState
import app.webshare.WebShareState

class WebShareViewModel(
	private val profileRepository: UserInteractor,
	private val shareService: FriendsInteractor,
	private val urlBuilder: DateTimeFormatters,
	val analyticsManager: AnalyticsTracker,
) : BaseViewModel<WebShareState>(
	DisabledState()
) {
	/**
	 * Same flow object as state, so writing through either name updates what observers see.
	 */
	private val mutableState = state

	init {
		viewModelScope.launch {
			combine(
				profileRepository.getCurrentUserId(),
				profileRepository.userStore.observeProfile()
			) { currentUserId, profile ->
				val shareCode = profile.profileShareCode.takeUnless { it.isNullOrEmpty() }
				// A null or empty code yields a fresh DisabledState, which drops any link shown
				// before.
				if (shareCode == null) return@combine DisabledState()
				// The returned pair is split so that its first value is the text to display and
				// its second is the URL to share.
				val (title, url) = urlBuilder.buildShareLink(shareCode, currentUserId)
				EnabledState(url = url, urlToDisplay = title)
			}.collect {
				mutableState.value = it
			}
		}
	}

	/**
	 * The loading flag is cleared on the latest state, not on the snapshot taken here, so what
	 * the init collector emits during the request stays when it ends.
	 */
	suspend fun changeLinkSharing(reset: Boolean) {
		val currentState = state.value
		// The when has no else branch, so a new WebShareState subtype needs a branch here and in
		// the clearing block below.
		mutableState.value = when (currentState) {
			is DisabledState -> currentState.copy(isLoading = true)
			is EnabledState -> currentState.copy(isLoading = true)
		}

		val result = if (reset) shareService.resetShareCode() else shareService.removeShareCode()

		// A successful Result sends StatelessEventF, a failed one sends its errorCode in
		// OptionalTextEvent, and Empty asks the screen to close.
		when (result) {
			is UserNetworkRequestResponse.Result -> emitEvent(
				if (result.success) StatelessEventF
				else OptionalTextEvent(result.errorCode)
			)
			UserNetworkRequestResponse.Empty -> emitEvent(CloseAction)
		}

		state.value.let { currentState ->
			mutableState.value = when (currentState) {
				is DisabledState -> currentState.copy(isLoading = false)
				is EnabledState -> currentState.copy(isLoading = false)
			}
		}
	}

	data class ShareProfileUrl(val url: String) : UiEvent

	object ShareDismissAction : UiEvent

	object ShareRetryAction : UiEvent
}
