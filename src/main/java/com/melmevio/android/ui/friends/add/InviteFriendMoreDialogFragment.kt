/*
 * Binds the dialog's layout by hand, attaches its two click handlers once the view model reports
 * Idle, and turns the resulting events into navigation. The binding is set in onViewCreated and
 * read in renderState, so the view must exist before any state is rendered. On FriendSettingsEvent
 * it leaves index 0 in the previous back-stack entry's saved state before closing, for the screen
 * below to read.
 */
package com.melmevio.android.ui.friends.add

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.binding.VariantRowBinding
import com.google.android.material.appbar.MaterialToolbar
import com.melmevio.android.R
import com.melmevio.android.ui.settings.SettingsViewModel
import app.ui.NavigateBackAction
import app.friends.ui.ConnectState
import app.friends.ui.Idle
import app.friends.ui.InviteFriendMoreClickListener
import base.BaseViewModel
import base.UiEvent
import base.ViewModelHost

class InviteFriendMoreDialogFragment: ViewModelHost<ConnectState, BaseViewModel<ConnectState>>() {

    lateinit var viewBinding: VariantRowBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.reset_friend_code
        val resetFriendCode = ViewBindings.findChildViewById<TextView>(view, R.id.reset_friend_code)
        if (resetFriendCode != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                // Both lookups succeeded; the root is cast to ConstraintLayout, so the layout's
                // root must be one.
                viewBinding = VariantRowBinding(view as ConstraintLayout, resetFriendCode, toolbar)
                return
            }
        }
        // Reached when either lookup returned null; id then holds the first view found missing, so
        // the message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override val layoutId: Int get() = R.layout.fragment_invite_friend_more

    override fun createViewModel(): BaseViewModel<ConnectState> = ViewModelProvider(this)[InviteFriendMoreDialogViewModel::class.java]

    override fun renderState(state: ConnectState) {
        // Listeners are attached only in the Idle state, with index 0 for the toolbar's navigation
        // icon and 1 for the reset text.
        if (state == Idle) viewBinding.apply {
            (value as MaterialToolbar).setNavigationOnClickListener(InviteFriendMoreClickListener(this@InviteFriendMoreDialogFragment, 0))
            (title as TextView).setOnClickListener(InviteFriendMoreClickListener(this@InviteFriendMoreDialogFragment, 1))
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction -> findNavController().navigateUp()
            SettingsViewModel.FriendSettingsEvent -> {
                // With no previous entry nothing is written, but the dialog still closes.
                findNavController().previousBackStackEntry?.savedStateHandle?.let { handle ->
                    handle.getLiveData<Int>(InviteFriendFragment.selectedItemIndexKey).value = 0
                }
                findNavController().navigateUp()
            }
            else -> super.handleEvent(event)
        }
    }

    companion object { const val STABILITY = 0 }
}
