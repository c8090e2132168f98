/*
 * Shows a friend's connection settings as a screen with two switches, a toolbar and a disconnect
 * button, drawn from a view model's state. Once the view exists, onViewCreated builds the binding
 * by looking up each child view. renderState then reaches the switches and buttons through that
 * binding, so a render before onViewCreated finishes would hit the uninitialised lateinit.
 * handleEvent closes the screen, and on confirmation it first hands a true result to the previous
 * back stack entry.
 */
package com.melmevio.android.ui.friends.detail

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import base.UiEvent
import app.binding.SettingsPanelBinding
import com.google.android.material.appbar.MaterialToolbar
import com.melmevio.android.R
import friends.ConnectionSettingsCheckedListener
import friends.ConnectionSettingsClickListener
import friends.ConnectionSettingsDialogBase
import friends.SettingsState
import friends.Initial
import friends.SettingsLoaded
import app.ui.NavigateBackAction

class ConnectionSettingsDialogFragment :
    ConnectionSettingsDialogBase() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: SettingsPanelBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing child aborts the build with a NullPointerException naming the resource, and a
        // root that is not a ConstraintLayout fails the cast.
        viewBinding = SettingsPanelBinding(
            view as ConstraintLayout,
            requireChildView<Button>(view, R.id.disconnectButton),
            requireChildView<TextView>(view, R.id.meals),
            requireChildView<TextView>(view, R.id.messages),
            requireChildView<View>(view, R.id.separator_line),
            requireChildView<View>(view, R.id.separator_line_2),
            requireChildView<SwitchCompat>(view, R.id.switch_meals),
            requireChildView<SwitchCompat>(view, R.id.switch_messages),
            requireChildView<MaterialToolbar>(view, R.id.toolbar)
        )
    }

    // Finds a view among the root's children and fails with its resource name when it is absent
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(id))
            )

    /**
     * Reads the binding field as a SwitchCompat; if the field holds another view type, the cast
     * throws ClassCastException.
     */
    private val SettingsPanelBinding.switchMeals get() = lifelogMetrics as SwitchCompat
    private val SettingsPanelBinding.switchMessages get() = lifelogNotify as SwitchCompat
    private val SettingsPanelBinding.disconnectButton get() = logout as Button

    override fun handleEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            NavigateBackAction -> {
                findNavController().navigateUp()
            }
            // Stores true in the previous entry's saved state under the selected-item key so that
            // screen can observe the result, then closes this one; with no previous entry the
            // write is skipped but navigation still happens.
            ConnectionSettingsDialogViewModel.ConfirmResultAction -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                    FriendDetailsFragment.selectedItemIndexKey.value
                )?.value = true

                findNavController().navigateUp()
            }
            else -> super.handleEvent(uiEvent)
        }
    }

    override fun createViewModel(): ConnectionSettingsDialogViewModel {
        return ViewModelProvider(this).get(ConnectionSettingsDialogViewModel::class.java)
    }

    override fun renderState(state: SettingsState) {
        // Listeners are cleared first so that setting isChecked below does not fire them for a
        // value that came from state rather than from the user.
        viewBinding.switchMeals.setOnCheckedChangeListener(null)
        viewBinding.switchMessages.setOnCheckedChangeListener(null)
        when (state) {
            // While settings are loading, the switches stay disabled and have no listeners.
            Initial -> {
                viewBinding.switchMeals.isEnabled = false
                viewBinding.switchMessages.isEnabled = false
            }
            is SettingsLoaded -> {
                viewBinding.switchMeals.isEnabled = true
                viewBinding.switchMessages.isEnabled = true
                viewBinding.switchMeals.isChecked = state.notifications.meals
                viewBinding.switchMessages.isChecked = state.notifications.messages
                // Each listener gets the state it was rendered with and an index: 0 for meals and
                // 1 for messages.
                viewBinding.switchMeals.setOnCheckedChangeListener(ConnectionSettingsCheckedListener(this, state, 0))
                viewBinding.switchMessages.setOnCheckedChangeListener(ConnectionSettingsCheckedListener(this, state, 1))
            }
            else -> Unit
        }
        (viewBinding.toolbar as MaterialToolbar).setNavigationOnClickListener(ConnectionSettingsClickListener(this, 0))
        // The toolbar and disconnect button are rebound on every render, the toolbar with index 0
        // and the button with index 1.
        viewBinding.disconnectButton.setOnClickListener(ConnectionSettingsClickListener(this, 1))
    }

    override val layoutId: Int
        get() = R.layout.fragment_connection_settings_dialog

}
