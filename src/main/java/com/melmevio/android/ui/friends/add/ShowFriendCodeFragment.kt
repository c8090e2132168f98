/*
 * Shows a friend code taken from navigation arguments, formatted in groups of four, and reacts to
 * taps and UI events. createViewModel seeds a fragment-scoped ShowFriendCodeViewModel with the raw
 * code and a Message state. renderState then binds that text and a root click listener, or clears
 * both for any other state. handleEvent shows a copied-to-clipboard snackbar or navigates up, and
 * passes any other event to the base class. The root's top padding follows the system bar inset.
 */
package com.melmevio.android.ui.friends.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentShowFriendCodeBinding
import app.ui.NavigateBackAction
import app.ui.StatelessEventF
import app.friends.ui.HiltShowFriendCodeBase
import app.friends.ui.ShowFriendCodeClickListener
import app.friends.ui.ShowFriendCodeEvent
import app.friends.ui.ShowFriendCodeFragmentArgs
import app.friends.ui.Message
import base.BaseViewModel
import base.UiEvent
import app.di2.showSnackbarResource

class ShowFriendCodeFragment : HiltShowFriendCodeBase<ShowFriendCodeEvent, ShowFriendCodeViewModel, FragmentShowFriendCodeBinding>() {

    /**
     * These are parsed navigation arguments, read from the arguments bundle on first access and
     * then cached; access fails with IllegalStateException if the fragment has no arguments.
     */
    val viewModelLazy by NavArgsLazy(ShowFriendCodeFragmentArgs::class, ArgumentsProvider(this))

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentShowFriendCodeBinding {
        return BindingInflater
    }

    override fun handleEvent(event: UiEvent) {
        // Events are matched by equality against singleton objects, and anything unmatched goes to
        // the base handler.
        when (event) {
            StatelessEventF -> {
                (viewBinding as FragmentShowFriendCodeBinding).run {
                    root.showSnackbarResource(R.string.copied_to_clipboard)
                }
            }
            NavigateBackAction -> {
                findNavController().navigateUp()
            }

            else -> super.handleEvent(event)
        }
    }

    override fun createViewModel(): ShowFriendCodeViewModel {
        return ViewModelProvider(this).get(ShowFriendCodeViewModel::class.java).apply {
            // friendCode keeps the unformatted code. For the state text, ABCDEFGHIJ chunks to
            // ABCD, EFGH and IJ and joins to ABCD-EFGH-IJ, so the last group may be shorter than
            // four.
            this.friendCode = viewModelLazy.code
            // The code is shown in groups of four characters separated by dashes.
            this.setState(Message(viewModelLazy.code.chunked(4).joinToString(separator = "-")))
        }
    }

    override fun renderState(state: ShowFriendCodeEvent) {
        when (val viewState = state as ShowFriendCodeEvent) {
            is Message -> {
                val binding = (viewBinding as FragmentShowFriendCodeBinding)
                binding.code.text = viewState.code
                binding.root.setOnClickListener(ShowFriendCodeClickListener(this, 1))
            }
            else -> {
                (viewBinding as FragmentShowFriendCodeBinding).run {
                    code.text = null
                    root.setOnClickListener(null)
                }
            }
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat) : Boolean {
        super.onApplyWindowInsets(insets)

        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        with(viewBinding as FragmentShowFriendCodeBinding) {
            // Only the top padding takes the system bar inset; the other sides keep their current
            // padding.
            root.setPadding(root.paddingLeft, systemInsets.top, root.paddingRight, root.paddingBottom)
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding as FragmentShowFriendCodeBinding) {
            // The back button gets the same listener class as the root, built with 0 instead of 1.
            buttonBack.setOnClickListener(ShowFriendCodeClickListener(this@ShowFriendCodeFragment, 0))
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object
}
