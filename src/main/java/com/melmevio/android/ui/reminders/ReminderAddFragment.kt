/*
 * Hosts the add/edit reminder screen as a fragment whose whole view is Compose content.
 * createViewModel stores the navigation arguments on ReminderAddViewModel and pushes them into
 * argsFlow, which starts the view model's resolution of the screen state. handleEvent turns UI
 * events into back navigation or a delete confirmation dialog, and leaves any other event to the
 * base class.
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
import app.obriren.DialogButtonListener
import app.obriren.FragmentDialogClickListener
import app.reminders.ui.ReminderAddBaseFragment
import app.reminders.ui.ReminderAddFragmentArgs
import app.ui.NavigateBackAction
import app.ui.StatelessEventD
import app.ui.StatelessEventF
import com.google.android.material.composethemeadapter.MdcTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmevio.android.R
import base.UiEvent
import common.ReminderAddUiEvent

class ReminderAddFragment : ReminderAddBaseFragment() {

    /**
     * Arguments are parsed from the fragment's bundle on first access; reading them on a fragment
     * without arguments throws IllegalStateException.
     */
    val navArgs by NavArgsLazy(ReminderAddFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            // Three different events all pop one destination off the back stack.
            NavigateBackAction, StatelessEventF, ReminderAddUiEvent.Close -> NavHostFragment.findNavController(this).navigateUp()
            StatelessEventD -> {
                // The positive button is handled by a listener built with this fragment, and the
                // negative one by DialogButtonListener.GOAL_DIALOG.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.common_delete))
                    .setMessage(getString(R.string.reminder_delete_dialog_message))
                    .setPositiveButton(R.string.yes, FragmentDialogClickListener(this))
                    .setNegativeButton(R.string.no, DialogButtonListener.GOAL_DIALOG)
                    .show()
            }
            else -> {
                super.handleEvent(event)
            }
        }
    }

    override fun createViewModel(): ReminderAddViewModel {
        val _viewModel = ViewModelProvider(this).get(ReminderAddViewModel::class.java)
        _viewModel.args = navArgs
        // The load depends on this assignment: argsFlow was built while args was still null, so
        // setting args alone emits nothing.
        _viewModel.argsFlow.value = _viewModel.args
        return _viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are ignored, because the whole screen is drawn by
        // ReminderAddContent.
        return ComposeView(requireContext(), null, 0).apply {
            setContent {
                MdcTheme {
                    ReminderAddContent(this@ReminderAddFragment)()
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
