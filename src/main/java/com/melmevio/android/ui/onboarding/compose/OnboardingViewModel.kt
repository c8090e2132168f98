package com.melmevio.android.ui.onboarding.compose

import app.analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import challenge.ChallengeInteractor
import com.melmevio.shared.firebase.data.FriendAccessCode
import com.melmevio.shared.firebase.data.UserType
import domain.FriendsInteractor
import app.domain.SubscriptionInteractor
import domain.UserInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.onboarding2.OnboardingActivityArgs
import app.onboarding2.logEnterNameLoginCoroutine
import app.subscription.SubscriptionOption
import base.BaseViewModel

class OnboardingViewModel(
        val billingRepository: UserInteractor,
        val friendRepository : FriendsInteractor,
        val profileRepository: ChallengeInteractor,
        val offerRepository: SubscriptionInteractor,
        val analyticsManager: AnalyticsTracker,
        savedStateHandle: SavedStateHandle) : BaseViewModel<Unit>(Unit) {

    var friendCode: String? = null

    init {
        viewModelScope.launch {
            launch {
                // Runs in its own coroutine so the other jobs don't wait for it
                profileRepository.watchJournalingExperiment()
            }

            // An empty offer list throws, so the flow re-runs every 500 ms until offers arrive.
            // Only RuntimeException is retried, with no attempt limit.
            launch {
                flow {
                    val offers = offerRepository.listSubscriptionOptions(true)
                    if (offers.isEmpty()) {
                        throw RuntimeException("Not received")
                    }
                    emit(offers)
                }.retry {
                    (it is RuntimeException).also {
                        delay(500L)
                    }
                }.collect {
                    // Price comes from the first option only. It is "" when the list or that
                    // option's skuDetails is empty.
                    price = it.firstOrNull()?.skuDetails?.price ?: ""
                    products.value = it
                }
            }

            launch {
                // Only cached premium users get a display name; for everyone else it stays "".
                if (!billingRepository.isPremiumCached()) {
                    return@launch
                }

                // Takes just the first emitted value, so later metadata changes are not reflected.
                // A null name leaves the current value.
                billingRepository.loadUserMeta().first()?.name?.let {
                    displayName.value = it
                }
            }
        }
    }

    private val _dialogVisibleState = MutableStateFlow(false)
    val dialogVisibleState: StateFlow<Boolean> = _dialogVisibleState

    private val _completedState = MutableStateFlow(false)

    /**
     * True once the user has logged in or subscribed; the activity hosting the onboarding then
     * leaves it.
     */
    val completedState: StateFlow<Boolean> = _completedState

    fun onLoginSuccess() {
        _completedState.value = true
    }

    fun onSubscribed() {
        _completedState.value = true
    }

    /** Waits until the user is premium; the onboarding is then complete. */
    suspend fun subscribeStateCoroutine() {
        billingRepository.isPremiumUser().first { it }
        onSubscribed()
    }

    val args = OnboardingActivityArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The invite code the onboarding was opened with, if any.
     */
    val inviteCode = mutableStateOf(args.inviteCode)

    val displayName = mutableStateOf("")
    val codeInput = mutableStateOf("")

    val loading = mutableStateOf(false)
    val isLoading get() = loading
    val errorMessage = mutableStateOf<String?>(null)
    var ready = false

    val products = mutableStateOf<List<SubscriptionOption>>(listOf())
    var price = ""

    val selectedIndex = mutableStateOf<Int?>(null)
    val friend = mutableStateOf<FriendAccessCode?>(null)

    fun clearError() {
        errorMessage.value = null
    }

    fun getAccessLevel(): String {
        // With no friend loaded, or any other type, this falls back to "level3".
        return when(friend.value?.type){
            UserType.Coach, UserType.Org -> "coach"
            else -> "level3"
        }
    }

    fun loadFriend(){
        launchRequest(false) {
            // A null code or a failed lookup both leave friend as null.
            friend.value = friendCode?.let { friendCode ->
                runCatching {
                    friendRepository.getFriendByCode(friendCode)
                }.getOrElse {
                    null
                }
            }
        }
    }

    fun setCodeInput(input: String) {
        codeInput.value = input
    }

    fun showDialog() {
        _dialogVisibleState.value = true
    }

    /**
     * This only stores the code; loadFriend must run afterwards to fetch the friend.
     */
    @JvmName("storeFriendCode")
    fun setFriendCode(friendCode: String) {
        this.friendCode = friendCode
    }

    /**
     * The account the onboarding runs under, if one is signed in.
     */
    val session = Session()

    inner class Session {
        val userId: String? get() = billingRepository.getStoredUserId()
    }

    /**
     * Set once the user takes the path of a friend's code.
     */
    var isFriendCodePath = false

    /**
     * Where the view model's jobs send the user; the screen showing the onboarding sets it.
     */
    var navigator = Navigator {}

    fun interface Navigator {
        fun navigateToFriendCode()
    }

    /**
     * Before sign-up the name stays in displayName for the new account; a signed-in user's profile
     * takes it at once.
     */
    fun saveName() {
        if (session.userId == null) return
        launch { billingRepository.updateProfileNameAndEmail(displayName.value, null, null) }
    }

    fun onSignInClicked() {
        launch { logEnterNameLoginCoroutine(this@OnboardingViewModel) }
    }

    /**
     * Connects the user with the owner of the invite code; onFailure gets the text to show.
     */
    fun addFriendByInviteCode(code: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        addPartnerByInviteCode(code, onFailure, onSuccess)
    }

    /**
     * As addFriendByInviteCode; onSuccess follows once the connection is made.
     */
    fun addPartnerByInviteCode(code: String, onFailure: (String) -> Unit, onSuccess: () -> Unit) {
        launchTask(true) {
            loading.value = true
            val (response, _) = friendRepository.addFriendOnboarding(code, null)
            loading.value = false
            when {
                response.isSuccessful() -> onSuccess()
                response is UserNetworkRequestResponse.Result -> onFailure(billingRepository.getErrorMessageOrDefault(response.errorCode))
                else -> onFailure(billingRepository.getNetworkErrorMessage())
            }
        }
    }
}
