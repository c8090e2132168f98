/*
 * Shows a user profile in two modes: the user's own profile, or a friend's profile when a
 * friendListItem argument is present, and that one check drives the status bar, click wiring and
 * Compose content. onViewCreated wires views and LiveData to the view model. UI actions reach the
 * view model as events, which come back through handleEvent and are turned into navigation calls,
 * dialogs, snackbars or a PDF viewer launch. LoadState updates go to renderState, which shows or
 * hides the loading indicator on the nearest parent fragment that implements Callbacks.
 */
package com.melmevio.android.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.databinding.FragmentProfileBinding
import com.melmevio.android.ui.settings.SettingsViewModel
import com.melmevio.shared.firebase.data.FriendListItem
import app.ui.Callbacks
import app.ui.CloseAction
import app.ui.StringEvent
import app.ui.NavigateBackAction
import app.ui.ShowAction
import friends.FriendDetailsFragmentDirections
import app.di2.GlobalNavDirections
import app.di2.showErrorSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.AppLogger
import app.main.async.MainFragmentDirections
import base.UiEvent
import navigation.navigateSafely
import app.profile.BaseProfileFragment
import app.profile.Idle
import app.profile.LoadState
import app.profile.Loading
import app.profile.ProfileChartsScaffold
import app.profile.ProfileContent
import app.profile.ProfileObserver
import app.profile.ProfileScaffoldContent
import java.io.File

class ProfileFragment : BaseProfileFragment<LoadState, ProfileViewModel, FragmentProfileBinding>() {

    companion object {
        // Typed access to the base fragment's view model.
        internal fun ProfileFragment.viewModelOf(): ProfileViewModel =
            viewModel

        /**
         * Plain-function form of the accessor above, for callers that hold a ProfileFragment
         * reference instead of calling it as an extension.
         */
        fun viewModelOf(fragment: ProfileFragment): ProfileViewModel = fragment.viewModelOf()
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes and is cleared only when the fragment is finally destroyed.
     */
    override fun createViewModel(): ProfileViewModel =
        ViewModelProvider(this).get(ProfileViewModel::class.java)

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate

    /**
     * Only the own profile adjusts the status bar; a friend's profile leaves it unchanged.
     */
    override fun shouldAdjustStatusBar(): Boolean = !isFriendProfile

    override fun isLightStatusBar(): Boolean = false

    /**
     * Both chart containers and the three observers below are set up in either mode; only the
     * header handling differs between the branches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isFriendProfile) {

            // The experiment buttons send events named differently from what they do: see details
            // sends RefreshAction, end sends BackAction and try sends RetryAction, and handleEvent
            // maps each to its experiment screen.
            binding.avatar.setOnClickListener { viewModelOf().onAvatarClicked() }
            binding.friendExperimentStub.setOnClickListener { viewModelOf().onFriendExperimentClicked() }
            binding.currentExperiment.btnSeeDetails.setOnClickListener { viewModelOf().sendEvent(ProfileViewModel.RefreshAction) }
            binding.currentExperiment.btnEnd.setOnClickListener { viewModelOf().sendEvent(ProfileViewModel.BackAction) }
            binding.currentExperiment.btnTryExperiment.setOnClickListener { viewModelOf().sendEvent(ProfileViewModel.RetryAction) }

        } else {
            // In friend mode the Compose content shows the friend's header and goals; its
            // connection settings button leads to the remove-friend flow handled below.
            binding.composeView.setContent {
                ProfileContent(this@ProfileFragment)()
            }
        }

        binding.composeChartsContainer.setContent {
            ProfileScaffoldContent(this@ProfileFragment)()
        }

        binding.composeDetailedChartsContainer.setContent {
            ProfileChartsScaffold(this@ProfileFragment)()
        }

        // Observers that do nothing still keep these LiveData sources active for as long as the
        // view lives.
        viewModelOf().experimentEnabled.observe(viewLifecycleOwner, {})
        viewModelOf().useLifetimeAverages.observe(viewLifecycleOwner, {})
        viewModelOf().lastWeekEntries.observe(viewLifecycleOwner, {})

        // The own profile's header, experiment, weekly share and averages; a friend's profile
        // hides them.
        viewModelOf().showSignUp.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        // useLifetimeAverages now has a second observer, alongside the no-op one registered above.
        viewModelOf().useLifetimeAverages.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        viewModelOf().pathProgress().observe(viewLifecycleOwner, ProfileObserver(this, 2))
    }

    /**
     * Events are handled only while the host is a MainActivity; with no activity, or another type,
     * every event is dropped, and the else branch never reaches super.
     */
    override fun handleEvent(event: UiEvent) {
        activity
            ?.let { it as? MainActivity }
            ?.let { activity ->

                when (event) {
                    is SettingsViewModel.OpenHowToEvent -> {
                        // OpenHowToEvent leads to the edit-profile screen, passing true as its
                        // only argument.
                        navigateSafely(
                            activity.navController(),
                            GlobalNavDirections.ActionGlobalEditProfileFragment(true)
                        )
                    }

                    is ProfileViewModel.DismissAction -> {
                        // Opens goal-add with appBar and forUser set; the OnboardingUser takes the
                        // current experiment's name, which is null when no experiment is loaded.
                        navigateSafely(
                                activity.navController(),
                                GlobalNavDirections.actionGlobalGoalAddFragment(
                                        onboardingUser =
                                        OnboardingUser(
                                                "",
                                                viewModelOf().currentExperiment.value?.name
                                        ),
                                        appBar = true,
                                        forUser = true
                                )
                        )
                    }

                    is ProfileViewModel.RefreshAction -> {
                        // RefreshAction, BackAction and RetryAction each need a loaded experiment;
                        // when currentExperiment has no value, the event does nothing.
                        val currentExperiment = viewModelOf().currentExperiment.value
                        if (currentExperiment != null) {
                            // Opens the experiment details with reloadChallenges true and
                            // mealRequiredExperiment false.
                            navigateSafely(
                                    activity.navController(),
                                    GlobalNavDirections.actionGlobalExperimentDetailsFragment(
                                            experimentId = currentExperiment.experimentId,
                                            userDataOfChallengesId =
                                            currentExperiment.userDataOfChallengesId,
                                            reloadChallenges = true,
                                            mealRequiredExperiment = false
                                    )
                            )
                        }
                    }

                    is ProfileViewModel.BackAction -> {
                        val currentExperiment = viewModelOf().currentExperiment.value
                        if (currentExperiment != null) {
                            // BackAction leads to the end-of-experiment final-thoughts screen,
                            // identifying the experiment through a SwitchExperiment.
                            navigateSafely(
                                    activity.navController(),
                                    GlobalNavDirections.ActionGlobalExperimentEndFinalThoughtsCloseIcon(
                                            SwitchExperiment(
                                                    experimentId = currentExperiment.experimentId,
                                                    userDataOfChallengesId =
                                                            currentExperiment.userDataOfChallengesId
                                            ),
                                            true
                                    )
                            )
                        }
                    }

                    is ProfileViewModel.RetryAction -> {
                        val currentExperiment = viewModelOf().currentExperiment.value
                        if (currentExperiment != null) {
                            // RetryAction leads to the challenge selector for ending the
                            // experiment, passing true then false after the SwitchExperiment.
                            navigateSafely(
                                    activity.navController(),
                                    GlobalNavDirections
                                            .ActionGlobalChallengeSelectorEndExperimentFragment(
                                                    SwitchExperiment(
                                                            experimentId = currentExperiment.experimentId,
                                                            userDataOfChallengesId =
                                                                    currentExperiment.userDataOfChallengesId
                                                    ),
                                                    true,
                                                    false
                                            )
                            )
                        }
                    }

                    is ProfileViewModel.ShowChallengeDetailMore ->
                        navigateSafely(
                                activity.navController(),
                                GlobalNavDirections.ActionGlobalChallengeDetailsMoreFragment(
                                        event.challengeItem,
                                        false
                                )
                        )

                    is SettingsViewModel.SignUpEvent ->
                        navigateSafely(
                                activity.navController(),
                                ActionOnlyNavDirections(R.id.action_mainFragment_to_signUpFragment)
                        )

                    is SettingsViewModel.OpenProfileEvent -> {
                        // OpenProfileEvent leads to the login screen, not to a profile.
                        navigateSafely(
                                activity.navController(),
                                MainFragmentDirections.actionMainFragmentToLoginFragment(false)
                        )
                    }
                    is ProfileViewModel.ReloadAction -> {
                        // ReloadAction asks for confirmation first: only the positive button calls
                        // removeFriend, and the negative button just dismisses the dialog.
                        MaterialAlertDialogBuilder(requireContext())
                                .setTitle(activity.getString(R.string.remove_friend_title))
                                .setMessage(activity.getString(R.string.remove_friend_message))
                                .setPositiveButton(R.string.yes) { _, _ ->
                                    viewModelOf().removeFriend()
                                }
                                .setNegativeButton(R.string.no) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                    }
                    is CloseAction -> showErrorSnackbar(requireView(), activity.getString(R.string.error_network))

                    is StringEvent ->
                        showErrorSnackbar(requireView(), event.text)

                    is NavigateBackAction ->
                        activity.navController().navigateUp()

                    // Matched by equality, not by type, so only this single ShowAction instance
                    // goes to the main graph's default destination.
                    ShowAction -> {
                        (activity as? MainActivity)
                                ?.navController()
                                ?.let {
                                    navigateSafely(it, MainFragmentDirections.defaultAction())
                                }
                    }

                    is ProfileViewModel.ShowConnectionSettings -> {
                        // Passes the event's friendListItem on to the connection settings screen.
                        navigateSafely(
                                activity.navController(),
                                FriendDetailsFragmentDirections
                                        .actionFriendDetailsFragmentToConnectionSettings(event.friendListItem)
                        )
                    }

                    is ProfileViewModel.ShowPdf -> {
                        // event.url is used as a local file path and turned into a content URI
                        // under the app's file provider authority, so another app can read the
                        // file without direct file access.
                        val email = requireContext()
                                .run {
                                    val file = File(event.url)

                                    FileProvider.getUriForFile(
                                            this,
                                            "com.melmevio.android.fileprovider",
                                            file
                                    )
                                }

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(email, "application/pdf")
                            // Grants the chosen viewer read access to the content URI; without it,
                            // the other app could not open the file.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        runCatching {
                            // The chooser has no title; any exception from starting it is logged
                            // instead of crashing the fragment.
                            activity.startActivity(Intent.createChooser(intent, null))
                        }.onFailure(AppLogger::logError)
                    }

                    is ProfileViewModel.ShowChartSelector -> {
                        (activity as? MainActivity)
                                ?.let { mainActivity ->
                                    navigateSafely(
                                            mainActivity.navController(),
                                            MainFragmentDirections.actionMainFragmentToChartSelectorFragment(event.chartType)
                                    )
                                }
                    }

                    else -> super.handleEvent(event)
                }

            }
    }

    /**
     * Only Idle and Loading change the loading indicator; other states leave it as it is, and with
     * no host found the safe call does nothing.
     */
    override fun renderState(state: LoadState) {
        when (state) {
            Idle -> findHost(this)?.onHide()

            Loading -> findHost(this)?.onShow()

            else -> Unit
        }
    }

    // Walks up the parent fragments to the first one that hosts the loading indicator.
    fun findHost(fragment: Fragment): Callbacks? =
            if (fragment is Callbacks) {
                // A fragment that implements Callbacks is its own host.
                fragment
            } else {
                // Example: this fragment sits in A, which does not implement Callbacks, and A sits
                // in B, which does; the check fails on this fragment and on A, so the walk returns
                // B.
                val parentFragment = fragment.parentFragment
                when (parentFragment) {
                    // Reaching a fragment with no parent ends the walk with null, so an unhosted
                    // fragment shows no loading indicator.
                    null -> null

                    else -> {
                        if (parentFragment is Callbacks) {
                            parentFragment
                        } else {
                            // Recurses one level up, so the walk continues until it finds a host
                            // or reaches the top.
                            findHost(parentFragment)
                        }
                    }
                }
            }

    /**
     * Read from the arguments on each access; the profile counts as a friend's profile exactly
     * when a FriendListItem is stored under friendListItem.
     */
    val isFriendProfile
        get() = arguments?.getParcelable<FriendListItem>("friendListItem") != null

    /**
     * Method form of isFriendProfile, for callers that hold this fragment.
     */
    fun isFriend() = isFriendProfile

    /**
     * Exposes the base class's binding to callers that hold this fragment.
     */
    fun requireBinding() = binding
}

/**
 * These top-level helpers let the call sites above use lower-case factory names and named
 * arguments, and each forwards its arguments in the same order to the generated class.
 */
private fun GlobalNavDirections.Companion.actionGlobalGoalAddFragment(onboardingUser: OnboardingUser, appBar: Boolean, forUser: Boolean) = GlobalNavDirections.ActionGlobalGoalAddFragment(onboardingUser, appBar, forUser)
private fun GlobalNavDirections.Companion.actionGlobalExperimentDetailsFragment(experimentId: String, userDataOfChallengesId: String, reloadChallenges: Boolean, mealRequiredExperiment: Boolean) = GlobalNavDirections.ActionGlobalExperimentDetailsFragment(experimentId, userDataOfChallengesId, reloadChallenges, mealRequiredExperiment)
/**
 * Maps the short argument names used above onto SwitchExperiment's own parameter names.
 */
private fun SwitchExperiment(experimentId: String, userDataOfChallengesId: String) = SwitchExperiment(currentExperimentId = experimentId, currentUserDataOfChallengeDocumentId = userDataOfChallengesId)
/**
 * Lets the view be passed as a plain first argument instead of serving as the extension receiver.
 */
private fun showErrorSnackbar(view: View, message: String) = view.showErrorSnackbar(message)
