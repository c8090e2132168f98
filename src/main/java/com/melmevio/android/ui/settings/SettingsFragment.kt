/*
 * Shows the settings screen as a preference tree and links it to SettingsViewModel in both
 * directions. onCreatePreferences inflates the XML. onViewCreated then shows one set of rows for
 * anonymous users and another for signed-in users, binds the toolbar, gives rows numbered
 * SettingsClickListener instances and hands the back-stack SavedStateHandle to savedStateRestore.
 * render writes each SettingsReceived result into summaries, switch state, experiment rows and
 * premium/feature visibility. onUnhandledEvent turns view-model events into navigation, dialogs or
 * outside activities. All state lives on the Preference objects found by key, so every update is
 * skipped quietly through ?. when a key is missing from the inflated XML.
 */
package com.melmevio.android.ui.settings

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.melmevio.android.ui.settings.SettingsViewModel.ExperimentEvent
import com.melmevio.android.ui.settings.SettingsViewModel.OpenProfileEvent
import app.ui.ShowAction
import app.ui.StringValueEvent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.ExtendedTier
import com.melmevio.shared.firebase.data.Tier
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import comingsoon.InsetsHandler
import app.obriren.FragmentDialogClickListener
import app.binding.ToolbarLayoutBinding
import io.intercom.android.sdk.Intercom
import java.time.DayOfWeek
import java.time.Duration
import logging.AppLogger
import app.settings.jobs.SettingsBaseFragment
import app.settings.jobs.SettingsClickListener
import app.settings.jobs.SettingsFragmentDirections
import app.settings.jobs.SettingsReceived
import app.settings.jobs.SettingsResult
import app.settings.jobs.savedStateRestore
import app.settings.jobs.screenViewLog
import app.reminder.navigateSafely
import app.reminder.navigateSafelyById
import app.reminder.openCustomTab
import base.UiEvent

/**
 * Settings screen on SettingsBaseFragment, typed to SettingsResult for render and
 * SettingsViewModel for the viewModel that createViewModel supplies.
 */
class SettingsFragment : SettingsBaseFragment<SettingsResult, SettingsViewModel>() {
    companion object { const val PAGE_INDEX = 0; const val STABILITY = 0 }

    /**
     * Every findPreference lookup in this class depends on keys declared in R.xml.settings under
     * rootKey; a key absent there returns null and the matching update does nothing.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
    }

    /**
     * Maps each UI event to one action. Branches with is match classes that carry data (duration,
     * items, experiment, ids). Bare names such as OpenProfileEvent or ShowAction match singletons
     * by equality. Anything unmatched goes to the base class. Most branches navigate through
     * navigateSafely with generated SettingsFragmentDirections.
     */
    override fun onUnhandledEvent(event: UiEvent) {
        when (event) {
            is SettingsViewModel.ShowDuration -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToCombineMealsFragment(event.duration.toMinutes())
            )
            is SettingsViewModel.ShowChoice -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToItemPickerFragment(
                    R.string.settings_day_title,
                    event.items,
                    event.title,
                    event.key
                )
            )
            is SettingsViewModel.ShowPicker -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToItemPickerFragment(
                    R.string.settings_measure_unit_title,
                    event.items,
                    event.title,
                    event.key
                )
            )
            is SettingsViewModel.ShowAllExperimentsIdle -> Intercom.client().displayMessenger()
            is SettingsViewModel.ShowLoadingIdle -> {
                // Rate flow: first try a market: URI aimed straight at the store app, then fall
                // back to the web page.
                val uri = Uri.parse("market://details?id=com.melmevio.android")
                val rateIntent = Intent(Intent.ACTION_VIEW, uri)
                // context is null while the fragment is detached, and then the whole rate branch
                // does nothing.
                val context = context
                if (context != null) {
                    try {
                        // first { } throws NoSuchElementException when no resolved activity
                        // belongs to com.android.vending. The shared catch below handles that, so
                        // devices without that store app go to the web URL.
                        rateIntent.component = context.packageManager
                            .queryIntentActivities(rateIntent, 0)
                            .first { "com.android.vending" == it.activityInfo.packageName }
                            .activityInfo
                            .let { ComponentName(it.applicationInfo.packageName, it.name) }

                        // An ActivityNotFoundException here is caught by the same catch, so a
                        // failed market launch also falls back to the web URL.
                        startActivity(rateIntent)
                    } catch (e: Exception) {
                        // Fallback URL that any browser can handle.
                        val webUri = Uri.parse("https://play.google.com/store/apps/details?id=com.melmevio.android")
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, webUri))
                        } catch (e: Exception) {
                            // If no app can open the web URL either, the error is only logged at
                            // debug level and the user sees nothing.
                            AppLogger.d(e)
                        }
                    }
                }
            }
            is SettingsViewModel.SignUpEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToSignUpFragment()
            )
            is SettingsViewModel.ShowSettingsIdle -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToLoginFragment(false)
            )
            is SettingsViewModel.LogoutEvent -> {
                // Confirmation before logout: the positive button calls
                // FragmentDialogClickListener built with this fragment, and the negative button
                // has no listener, so it only closes the dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.logout_dialog_title)
                    .setMessage(R.string.logout_dialog_message)
                    .setPositiveButton(R.string.yes, FragmentDialogClickListener(this))
                    .setNegativeButton(R.string.no, null)
                    .show()
            }
            is SettingsViewModel.OpenHowToEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToEditProfileFragment(false)
            )
            is SettingsViewModel.LoginSettingsEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToLoginSettingsFragment()
            )
            is SettingsViewModel.ResetPathEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToResetPathFragment()
            )
            is SettingsViewModel.MainScreenEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToMainFragment()
            )
            is StringValueEvent -> event.value?.let { url -> context?.let { openCustomTab(it, url) } }
            is SettingsViewModel.ShowTryExperiment -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionToChallengeSelectorEndExperiment(
                    event.switchExperiment,
                    isNavIconClose = false
                )
            )
            is SettingsViewModel.ShowFinishCurrentExperiment -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionToExperimentEndFinishThoughts(event.switchExperiment)
            )
            is SettingsViewModel.ShowAllAvailableExperiment -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionToChallengeSelectorEndExperiment(event.switchExperiment)
            )
            is SettingsViewModel.AllPreviousExperimentsEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToAllPreviousExperimentsFragment()
            )
            is SettingsViewModel.ShowEditExperiment -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToChallengeEditFragment(
                    event.challengeId
                )
            )
            is SettingsViewModel.ManageSubscriptionEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToManageSubscriptionFragment()
            )
            is SettingsViewModel.ShowQAList ->
                findNavController().navigateSafely(
                    SettingsFragmentDirections.actionSettingsFragmentToListObriRenFragment(event.entryType, false)
                )
            // OpenProfileEvent is matched by equality (no is), so it is a single object without
            // arguments.
            OpenProfileEvent ->
                findNavController().navigateSafely(
                    SettingsFragmentDirections.actionToProfile()
                )
            is ExperimentEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionGlobalComingSoonFragment(event.position)
            )
            // FriendSettingsEvent, CustomizationsEvent, FavoritesEvent and FeelingsEvent below are
            // also matched by equality as singleton events.
            SettingsViewModel.FriendSettingsEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToManageFriendSettings()
            )
            SettingsViewModel.CustomizationsEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToWebShareFragment(false)
            )
            SettingsViewModel.FavoritesEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionGlobalFavoritesFragment()
            )
            // Unlike the other branches, this one navigates by raw action id rather than by a
            // generated Directions object.
            ShowAction -> findNavController().navigateSafelyById(R.id.action_global_subscriptionListingFragment)
            SettingsViewModel.FeelingsEvent -> findNavController().navigateSafely(
                SettingsFragmentDirections.actionSettingsFragmentToRemindersListFragment(false)
            )
            // The licenses screen is an activity, not a navigation destination, so it is started
            // with an explicit intent.
            SettingsViewModel.OssLicensesEvent -> {
                startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
            }
            else -> super.onUnhandledEvent(event)
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment: it survives configuration
     * changes and is cleared when the fragment is finally destroyed.
     */
    override fun createViewModel() = ViewModelProvider(this)[SettingsViewModel::class.java]

    /**
     * Runs the screen-view logging on every resume, including returns from child screens.
     */
    override fun onResume() {
        super.onResume()
        // The lambda uses this local copy, so logging runs against the same view-model instance
        // that launches it.
        val settingsViewModel = viewModel
        settingsViewModel.launch { screenViewLog(settingsViewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingsViewModel = viewModel
        // Signed-in and anonymous layouts are mutually exclusive. Anonymous users see only the
        // create-profile entry, and signed-in users see the general rows without it. Each list
        // holds nullable lookups, so a missing row is skipped.
        if (settingsViewModel.userInteractor.isAnonymous()) {
            listOf(
                findPreference<Preference>(getString(R.string.pref_key_create_profile))
            ).forEach { it?.isVisible = true }
            // Hiding the general rows also hides the experiments category, which stops render from
            // touching experiment rows for anonymous users.
            getGeneralPreferences().forEach { it?.isVisible = false }
        } else {
            listOf(
                findPreference<Preference>(getString(R.string.pref_key_create_profile))
            ).forEach { it?.isVisible = false }
            getGeneralPreferences().forEach { it?.isVisible = true }
        }

        // The toolbar comes from the fragment's view. Its navigation icon pops back, and the
        // insets listener passes window insets to the binding.
        ToolbarLayoutBinding.bind(view).let { binding ->
            binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsHandler(binding))
        }

        // getDrawable returns null when the resource cannot be loaded, and that null goes straight
        // to setDivider.
        setDivider(ResourcesCompat.getDrawable(resources, R.drawable.ic_settings_divider, null))

        // Only the first child of the create-profile category gets sign-up and sign-in handlers.
        // getPreference(0) needs the category to have at least one child, and the as? cast leaves
        // the handlers unset when that child is not a PreferenceWithAction.
        findPreference<PreferenceCategory>(getString(R.string.pref_key_create_profile))?.run {
            getPreference(0)
                .let { it as? PreferenceWithAction }
                ?.run {
                    // Sign-up goes through onEvent, while sign-in sends ShowSettingsIdle through
                    // sendEvent. onUnhandledEvent maps ShowSettingsIdle to the login screen with
                    // the argument false.
                    onSignUpClick = { viewModel.onEvent(SettingsViewModel.SignUpEvent) }
                    onSignInClick = { viewModel.sendEvent(SettingsViewModel.ShowSettingsIdle) }
                }
        }

        // Each row gets its own SettingsClickListener, which takes this fragment and an integer
        // that the listener uses to choose the action. The integers set here, 0 to 12, are all
        // distinct.
        findPreference<Preference>(getString(R.string.pref_key_feedback))?.onPreferenceClickListener = SettingsClickListener(this, 5)
        findPreference<Preference>(getString(R.string.pref_key_rate))?.onPreferenceClickListener = SettingsClickListener(this, 6)
        findPreference<Preference>(getString(R.string.pref_key_howto))?.onPreferenceClickListener = SettingsClickListener(this, 7)
        findPreference<Preference>(getString(R.string.pref_key_combine_meals))?.onPreferenceClickListener = SettingsClickListener(this, 8)
        // Camera roll is a SwitchPreference. This line handles the click, and render sets its
        // checked state from cameraSavePhoto.
        findPreference<SwitchPreference>(getString(R.string.pref_key_camera_roll))?.onPreferenceClickListener = SettingsClickListener(this, 9)
        findPreference<Preference>(getString(R.string.pref_key_units_of_measure))?.onPreferenceClickListener = SettingsClickListener(this, 10)
        findPreference<Preference>(getString(R.string.pref_key_beginning_of_the_week))?.onPreferenceClickListener = SettingsClickListener(this, 11)
        findPreference<Preference>(getString(R.string.pref_key_edit_profile))?.onPreferenceClickListener = SettingsClickListener(this, 12)
        findPreference<Preference>(getString(R.string.pref_key_login_settings))?.onPreferenceClickListener = SettingsClickListener(this, 0)
        findPreference<Preference>(getString(R.string.pref_key_reset_path))?.onPreferenceClickListener = SettingsClickListener(this, 1)
        findPreference<Preference>(getString(R.string.pref_key_terms))?.onPreferenceClickListener = SettingsClickListener(this, 2)
        findPreference<Preference>(getString(R.string.pref_key_oss))?.onPreferenceClickListener = SettingsClickListener(this, 3)
        findPreference<Preference>(getString(R.string.pref_key_logout))?.onPreferenceClickListener = SettingsClickListener(this, 4)

        findPreference<Preference>(getString(R.string.pref_key_version))?.summary = "1.6.6 (1032)"

        // A destination that pops back to this screen can leave values in the current entry's
        // SavedStateHandle; savedStateRestore reads them through the view model. Nothing runs when
        // there is no current back-stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            val model = viewModel
            model.launch { savedStateRestore(savedStateHandle, model) }
        }

        // Observing with viewLifecycleOwner keeps settingsLiveData active only while the view
        // exists; the callback body does nothing.
        viewModel.settingsLiveData.observe(viewLifecycleOwner) { }
    }

    /**
     * Only SettingsReceived changes the screen, and any other result only logs. Within
     * SettingsReceived, a null userSettings skips the four settings summaries, but the experiment,
     * subscription and premium updates still run.
     */
    override fun render(result: SettingsResult) {
        if (result is SettingsReceived) {
            result.userSettings?.run {
                // A zero duration shows the off text. Otherwise the minute count is both the
                // plural quantity and the format argument: 90 minutes picks the plural form for 90
                // and fills in 90.
                findPreference<Preference>(getString(R.string.pref_key_combine_meals))?.summary =
                    if (combineMeals == Duration.ZERO) getString(R.string.settings_off)
                    else resources.getQuantityString(
                        R.plurals.settings_combine_meal_mins,
                        combineMeals.toMinutes().toInt(),
                        combineMeals.toMinutes().toInt()
                    )

                // The switch is set from the stored setting on each render, so it follows the
                // server value rather than the last tap.
                findPreference<SwitchPreference>(getString(R.string.pref_key_camera_roll))?.isChecked =
                    cameraSavePhoto

                // This when has no else branch, so as an expression it must list every
                // UserMeasurementSystem value to compile.
                findPreference<Preference>(getString(R.string.pref_key_units_of_measure))?.summary =
                    when (measurementSystem) {
                        UserMeasurementSystem.Auto -> getString(R.string.settings_measure_unit_auto)
                        UserMeasurementSystem.Metric -> getString(R.string.settings_measure_unit_metric)
                        UserMeasurementSystem.Imperial -> getString(R.string.settings_measure_unit_imperial)
                    }

                // Only MONDAY shows the Monday text. Every other DayOfWeek, SATURDAY included,
                // shows Sunday.
                findPreference<Preference>(getString(R.string.pref_key_beginning_of_the_week))?.summary =
                    when (weekStartDay) {
                        DayOfWeek.MONDAY -> getString(R.string.settings_day_monday)
                        else -> getString(R.string.settings_day_sunday)
                    }
            }

            if ("production" != "production")
                findPreference<Preference>(getString(R.string.pref_key_userid))?.run {
                    isVisible = true; summary = result.userId
                }

            (findPreference<PreferenceCategory>(getString(R.string.pref_key_experiments)))?.let { category ->
                if (category.isVisible) {
                    // current is a pair; its second element's challengeType chooses the branch. A
                    // null current takes the else branch, and there the edit row stays hidden
                    // because current?.first is null.
                    val current = result.currentExperiment
                    // Tier.Default shows try-one, all-previous and all-available, and hides finish
                    // and edit. Any other tier, or no experiment, shows finish, all-previous and
                    // all-available instead of try-one. Each shared row gets a different listener
                    // number in each branch (25/22, 26/23).
                    if (current != null && current.second.challengeType == Tier.Default) {
                        findPreference<Preference>(getString(R.string.pref_key_experiment_try_one))
                            ?.run {
                                isVisible = true
                                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 24)
                            }
                        findPreference<Preference>(getString(R.string.pref_key_experiment_finish_current))?.isVisible =
                            false
                        findPreference<Preference>(getString(R.string.pref_key_experiment_edit_current))?.isVisible =
                            false
                        findPreference<Preference>(getString(R.string.pref_key_experiment_all_previous))
                            ?.run {
                                isVisible = true
                                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 25)
                            }
                        findPreference<Preference>(getString(R.string.pref_key_experiment_all_available))
                            ?.run {
                                isVisible = true
                                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 26)
                            }
                    } else {
                        findPreference<Preference>(getString(R.string.pref_key_experiment_try_one))?.isVisible =
                            false
                        findPreference<Preference>(getString(R.string.pref_key_experiment_finish_current))
                            ?.run {
                                isVisible = true
                                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 13)
                            }
                        findPreference<Preference>(getString(R.string.pref_key_experiment_edit_current))
                            ?.run {
                                // Editing is shown only when the first element's visibilityType is
                                // ExtendedTier.User.
                                isVisible = current?.first?.visibilityType == ExtendedTier.User
                                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 21)
                            }
                        findPreference<Preference>(getString(R.string.pref_key_experiment_all_previous))
                            ?.run {
                                isVisible = true
                                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 22)
                            }
                        findPreference<Preference>(getString(R.string.pref_key_experiment_all_available))
                            ?.run {
                                isVisible = true
                                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 23)
                            }
                    }
                }
            }
            // currentSubscriptionType is a string resource id. When it is null, the summary is
            // cleared rather than left from an earlier render.
            findPreference<Preference>(getString(R.string.pref_key_manage_subscription))?.run {
                result.currentSubscriptionType?.let { summary = context.getString(it) } ?: run { summary = null }
                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 27)
            }
            findPreference<Preference>(getString(R.string.pref_key_manage_subscription))?.run {
                result.currentSubscriptionType?.let { summary = context.getString(it) } ?: run { summary = null }
                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 28)
            }

            // Assigning onPreferenceClickListener replaces the previous listener, so attaching
            // listeners on every render does not stack them.
            findPreference<Preference>(getString(R.string.pref_key_qas))?.run {
                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 29)
            }
            findPreference<Preference>(getString(R.string.pref_key_feelings))?.run {
                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 14)
            }
            findPreference<Preference>(getString(R.string.pref_key_favorites))?.run {
                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 15)
            }
            findPreference<Preference>(getString(R.string.pref_key_web_sharing))?.run {
                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 16)
            }
            findPreference<Preference>(getString(R.string.pref_key_notifications))?.run {
                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 17)
            }
            findPreference<Preference>(getString(R.string.pref_key_reminders))?.run {
                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 18)
            }
            findPreference<Preference>(getString(R.string.pref_key_manage_friends))?.run {
                onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 19)
            }

            // Premium and feature rows swap places. A premium user sees the four feature rows,
            // such as favorites, and no premium rows. Everyone else sees the four premium rows,
            // each with listener 20, and no feature rows.
            if (result.isPremium) {
                getPremiumPreferences().forEach { it?.isVisible = false }
                getFeaturePreferences().forEach { it?.isVisible = true }
            } else {
                getFeaturePreferences().forEach { it?.isVisible = false }
                getPremiumPreferences().forEach {
                    it?.isVisible = true
                    it?.onPreferenceClickListener = SettingsClickListener(this@SettingsFragment, 20)
                }
            }

        } else {
            // Any result other than SettingsReceived only writes this info log and leaves the rows
            // as they are.
            AppLogger.i("Loading preferences")
        }
    }

    /**
     * The premium rows shown to non-premium users instead of the feature rows, in the same order
     * as getFeaturePreferences. Entries are null when a key is absent, so callers use ?.
     */
    fun getPremiumPreferences() = listOf<Preference?>(
        findPreference(getString(R.string.pref_key_favorites_premium)),
        findPreference(getString(R.string.pref_key_web_sharing_premium)),
        findPreference(getString(R.string.pref_key_qas_premium)),
        findPreference(getString(R.string.pref_key_feelings_premium))
    )

    /**
     * Rows shown only to signed-in users and hidden for anonymous ones, including the experiments
     * category that render checks before updating experiment rows.
     */
    fun getGeneralPreferences() = listOf<Preference?>(
        findPreference(getString(R.string.pref_key_rate)),
        findPreference(getString(R.string.pref_key_experiments)),
        findPreference(getString(R.string.pref_key_customizations)),
        findPreference(getString(R.string.pref_key_notifications)),
        findPreference(getString(R.string.pref_key_privacy)),
        findPreference(getString(R.string.pref_key_account))
    )

    /**
     * Rows shown only when result.isPremium is true, pairing one-to-one with getPremiumPreferences
     * for favorites, web sharing, questions and feelings.
     */
    fun getFeaturePreferences() = listOf<Preference?>(
        findPreference(getString(R.string.pref_key_favorites)),
        findPreference(getString(R.string.pref_key_web_sharing)),
        findPreference(getString(R.string.pref_key_qas)),
        findPreference(getString(R.string.pref_key_feelings))
    )
}
