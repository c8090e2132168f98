/*
 * Combines several independent user streams into one settings screen state and declares the UI
 * events the screen can raise. Settings, user id, premium flag, the current experiment paired with
 * its challenge, and a subscription label resource each update one field of a shared
 * SettingsReceived held in a MediatorLiveData. Every combined value is written to viewState. This
 * happens only while settingsLiveData is observed, since the liveData builder starts on
 * activation. Three idle objects implement the aliased QueuedUiEvent rather than UiEvent.
 */
package com.melmevio.android.ui.settings

import app.analytics.AnalyticsTracker
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import base.BaseViewModel
import base.UiEvent
import base.UiEventWithData as QueuedUiEvent
import challenge.ChallengeInteractor
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.shared.firebase.data.EntryType
import java.time.Duration
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.domain.UserInteractor
import app.settings.jobs.DismissEvent
import app.settings.jobs.SettingsReceived
import app.settings.jobs.SettingsResult

class SettingsViewModel(
    @JvmField val resources: Resources,
    val userInteractor: UserInteractor,
    private val challengeInteractor: ChallengeInteractor,
    val analyticsManager: AnalyticsTracker
) : BaseViewModel<SettingsResult>(DismissEvent) {

    /**
     * Preference keys are resolved once, when the view model is built, from the injected
     * resources.
     */
    val combineMealsKey = resources.getString(R.string.pref_key_combine_meals)
    @JvmField val unitsOfMeasureKey = resources.getString(R.string.pref_key_units_of_measure)
    @JvmField val beginningOfWeekKey = resources.getString(R.string.pref_key_beginning_of_the_week)

    val settingsLiveData: LiveData<Unit> = liveData {
        val settingsData = MediatorLiveData<SettingsReceived>()
        // The seed value gives every source a non-null base to copy from; without it each
        // value?.copy would yield null and every update would be lost.
        settingsData.value = SettingsReceived()

        // Equal consecutive settings are filtered out so they do not re-emit the whole state.
        val userSettings = userInteractor.loadUserSettings()
            .distinctUntilChanged()
            .asLiveData()
        settingsData.addSource(userSettings) {
            settingsData.value = settingsData.value?.copy(userSettings = it)
        }

        // This id flow is also read once with first() for the experiment query below. That query
        // therefore uses only the first emitted id and is not re-run if the id later changes.
        val userIdLiveData = userInteractor.getCurrentUserId()
            .asLiveData()
        settingsData.addSource(userIdLiveData) {
            settingsData.value = settingsData.value?.copy(userId = it)
        }

        val isPremiumUser = userInteractor.isPremiumUser()
            .asLiveData()
        settingsData.addSource(isPremiumUser) {
            settingsData.value = settingsData.value?.copy(isPremium = it)
        }

        // Each current experiment of the user is paired with its loaded challenge
        val experiments = challengeInteractor.loadCurrentExperiment(
                userInteractor.getCurrentUserId().first()
            )
                .asLiveData()
            .switchMap { userChallenge ->
            liveData {
                // switchMap drops the previous inner source whenever a new user challenge arrives,
                // so only the latest challenge is followed. Each emission is a pair of the loaded
                // challenge and its user challenge.
                val challenge = challengeInteractor.loadExperimentById(userChallenge.challengeId)
                emitSource(
                    challenge
                        .map { it to userChallenge }
                        .asLiveData()
                )
            }
        }

        settingsData.addSource(experiments) {
            settingsData.value = settingsData.value?.copy(currentExperiment = it)
        }

        // Maps the subscription type to the string resource of its label
        val subscription = userInteractor.userRepository.loadUserMeta().map {
            // The label is chosen by enum position, for example ordinal 3 gives the yearly label.
            // Any ordinal above 6 throws inside the flow instead of producing a label.
            when (it.subscriptionType.ordinal) {
                0 -> R.string.subscription_free
                1 -> R.string.subscription_monthly
                2 -> R.string.subscription_quarterly
                3 -> R.string.subscription_yearly
                4 -> R.string.subscription_forever
                5 -> R.string.subscription_coach
                6 -> R.string.subscription_stripe
                else -> throw NoWhenBranchMatchedException()
            }
        }
            .asLiveData()

        settingsData.addSource(subscription) {
            settingsData.value = settingsData.value?.copy(currentSubscriptionType = it)
        }

        // Every combined value becomes the new view state
        val result: LiveData<Unit> = settingsData.map {
            // The mapping returns Unit; its only effect is assigning viewState, and it runs only
            // while result has an observer.
            viewState = it
        }

        // Forwards result for as long as settingsLiveData is active, which keeps all the sources
        // above attached.
        emitSource(result)
    }

    object ShowProfile : UiEvent

    object ShowFeedback : UiEvent

    object ShowFacebook : UiEvent

    object ShowLogout : UiEvent

    object ShowAbout : UiEvent

    object ShowNotifications : UiEvent

    object ShowHelp : UiEvent

    object ShowAccount : UiEvent

    object ShowPrivacy : UiEvent

    object MenuAction : UiEvent

    object ShowPremiumPrompt : UiEvent

    object ShowCancelDialog : UiEvent

    object ShowRestorePurchases : UiEvent

    object ShowHome : UiEvent

    /**
     * These three events carry the experiment they act on.
     */
    data class ShowTryExperiment(val switchExperiment: SwitchExperiment) : UiEvent

    data class ShowFinishCurrentExperiment(val switchExperiment: SwitchExperiment) : UiEvent

    data class ShowAllAvailableExperiment(val switchExperiment: SwitchExperiment) : UiEvent

    /**
     * Identifies the experiment to edit by its challenge id alone.
     */
    data class ShowEditExperiment(val challengeId: String) : UiEvent

    object ShowAllExperimentsIdle : QueuedUiEvent

    class ShowDuration(val duration: Duration) : UiEvent

    /**
     * ShowPicker and ShowChoice carry the option labels, a title and a preference key for the
     * selection.
     */
    class ShowPicker(val items: Array<String>, val title: String, val key: String) : UiEvent

    class ShowChoice(val items: Array<String>, val title: String, val key: String) : UiEvent

    data class ShowQAList(val entryType: EntryType) : UiEvent

    object ShowSubscriptionIdle : QueuedUiEvent

    object ShowSettingsIdle : QueuedUiEvent

    object ShowLoadingIdle : UiEvent

    object SignUpEvent : UiEvent

    object OpenProfileEvent : UiEvent

    object LogoutEvent : UiEvent

    object OpenHowToEvent : UiEvent

    object LoginSettingsEvent : UiEvent

    object ResetPathEvent : UiEvent

    object MainScreenEvent : UiEvent

    object AllPreviousExperimentsEvent : UiEvent

    object ManageSubscriptionEvent : UiEvent

    object FriendSettingsEvent : UiEvent

    object CustomizationsEvent : UiEvent

    object FavoritesEvent : UiEvent

    object FeelingsEvent : UiEvent

    object OssLicensesEvent : UiEvent

    /**
     * Carries the position of the chosen experiment.
     */
    class ExperimentEvent(val position: Int) : UiEvent
}
