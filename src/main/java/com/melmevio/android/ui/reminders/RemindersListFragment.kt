/*
 * Shows the reminders list as Compose content and turns its UI events into navigation. Three
 * events lead to the same add-reminder destination with different arguments. AddReminderEvent
 * creates a Timer and DismissEvent creates an Interval. NavigateToEditReminder passes the item id
 * with no type, which makes ReminderAddViewModel load that reminder instead of building a
 * template. Events not handled here go to the base class. The list is drawn by
 * RemindersListContent, so renderState draws nothing.
 */
package com.melmevio.android.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import app.reminder.navigateSafely
import app.reminders.ui.ReminderListFragmentDirections
import app.reminders.ui.ReminderListState
import app.reminders.ui.RemindersListBaseFragment
import app.reminders.ui.RemindersListFragmentArgs
import app.ui.NavigateBackAction
import com.google.android.material.composethemeadapter.MdcTheme
import com.melmevio.shared.firebase.data.ReminderType
import base.UiEvent

class RemindersListFragment : RemindersListBaseFragment() {

    val navArgs by NavArgsLazy(RemindersListFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction -> {
                NavHostFragment.findNavController(this).navigateUp()
            }
            // The reminder id is null, so the add screen builds a new Timer reminder that starts
            // at the current time.
            RemindersListViewModel.AddReminderEvent -> {
                NavHostFragment.findNavController(this).navigateSafely(
                    ReminderListFragmentDirections.ActionRemindersListFragmentToReminderAddFragment(
                        null,
                        ReminderType.Timer
                    )
                )
            }
            // Despite its name, this event opens the add screen to create an Interval reminder.
            RemindersListViewModel.DismissEvent -> {
                NavHostFragment.findNavController(this).navigateSafely(
                    ReminderListFragmentDirections.ActionRemindersListFragmentToReminderAddFragment(
                        null,
                        ReminderType.Interval
                    )
                )
            }
            is RemindersListViewModel.NavigateToEditReminder -> {
                // The type is null, so on the add screen the reminderId branch decides the state,
                // and the stored reminder is loaded for editing.
                NavHostFragment.findNavController(this).navigateSafely(
                    ReminderListFragmentDirections.ActionRemindersListFragmentToReminderAddFragment(
                        event.itemId,
                        null
                    )
                )
            }
            else -> {
                super.handleEvent(event)
            }
        }
    }

    override fun createViewModel(): RemindersListViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes while the fragment is on the back stack.
        return ViewModelProvider(this).get(RemindersListViewModel::class.java)
    }

    override fun renderState(viewState: ReminderListState) {
        // do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built entirely in Compose, and the inflater and container go unused.
        return ComposeView(requireContext(), null, 0).apply {
            setContent {
                MdcTheme {
                    RemindersListContent(this@RemindersListFragment)()
                }
            }
        }
    }

    override fun isTopLevel(): Boolean = true
}
