/*
 * Runs the web-share screen, which has a toolbar, a link-sharing switch, the profile URL, send and
 * reset buttons, and a loading overlay. Once the view exists, it collects the view model's state
 * while the view is at least STARTED and passes each value to renderViewState. That method shows
 * or hides the content and rewires the listeners for the enabled or disabled state. One-off
 * UiEvents arrive in handleEvent, which pops the back stack, shows snackbars, opens the system
 * share chooser or asks the user to confirm a reset, and hands unmatched events to the base class.
 */
package com.melmevio.android.ui.webshare

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melmevio.android.databinding.FragmentWebShareBinding
import app.obriren.DialogButtonListener
import app.obriren.FragmentDialogClickListener
import app.di2.EntryUtils
import app.di2.showSnackbar
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.OptionalTextEvent
import app.ui.NavigateBackAction
import app.ui.StatelessEventF as SuccessEvent
import app.webshare.DisabledState
import app.webshare.EnabledState
import app.webshare.WebShareBaseFragment
import app.webshare.WebShareCheckListener
import app.webshare.WebShareClickListener
import app.webshare.WebShareFragmentArgs
import app.webshare.WebShareState
import app.webshare.WebShareStateClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import kotlinx.coroutines.launch
import base.BaseViewModel
import base.UiEvent
import com.melmevio.android.R

class WebShareFragment : WebShareBaseFragment<WebShareState, WebShareViewModel, FragmentWebShareBinding>() {

    private val navArgs by navArgs<WebShareFragmentArgs>()
    /**
     * Assigned in onViewCreated before state collection is launched, so renderViewState always
     * finds it set; reading it earlier would throw because it is lateinit.
     */
    private lateinit var loader: LoaderOverlay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = LoaderOverlay(viewBinding.loaderContainer, requireActivity())
        // A true isNavIconClose gives the close icon; false gives the back arrow.
        viewBinding.toolbar.setNavigationIcon(
            if (navArgs.isNavIconClose) {
                R.drawable.ic_close_x
            } else {
                R.drawable.ic_back
            }
        )
        // The last argument selects which action the shared listener runs.
        viewBinding.toolbar.setNavigationOnClickListener(WebShareClickListener(this, 0))
        // repeatOnLifecycle cancels collection when the view falls below STARTED and starts
        // collecting again when it returns, so no render reaches a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (viewModel as WebShareViewModel).state.collect { renderViewState(it) }
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        // Object events are matched by equality and data-carrying ones by type; anything unmatched
        // falls through to the base fragment.
        when (event) {
            NavigateBackAction -> findNavController().popBackStack()
            WebShareViewModel.ShareDismissAction -> {
                EntryUtils.showSnackbarResource(viewBinding.root, R.string.link_copied)
            }
            is WebShareViewModel.ShareProfileUrl -> {
                // Builds a plain-text ACTION_SEND carrying the URL and wraps it in an untitled
                // chooser, so the user picks the target app each time.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, event.url)
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
            WebShareViewModel.ShareRetryAction -> {
                // The reset is only confirmed through this dialog; the positive listener receives
                // this fragment, while cancel uses a shared listener constant.
                AlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.reset_profile_url_dialog_title))
                    .setMessage(getString(R.string.reset_profile_url_dialog_message))
                    .setPositiveButton(
                        R.string.reset,
                        FragmentDialogClickListener(this)
                    )
                    .setNegativeButton(
                        R.string.common_cancel,
                        DialogButtonListener.WEB_SHARE_DIALOG
                    )
                    .show()
            }
            SuccessEvent -> {
                EntryUtils.showSnackbarResource(viewBinding.root, R.string.success)
            }
            CloseAction -> {
                // CloseAction produces a network-error snackbar here rather than closing the
                // screen.
                EntryUtils.showErrorSnackbarResource(viewBinding.root, R.string.error_network)
            }
            is OptionalTextEvent -> {
                // A null value shows no snackbar.
                event.value?.let { viewBinding.root.showSnackbar(it) }
            }
            else -> super.handleEvent(event)
        }
    }

    override fun renderViewState(viewState: WebShareState) {
        // Content is visible only in EnabledState, while the loader follows isLoading for every
        // state.
        viewBinding.contentGroup.visibility = if (viewState is EnabledState) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (viewState.isLoading) {
            loader.show()
        } else {
            loader.hide()
        }
        if (viewState is DisabledState) {
            // The listener is detached before isChecked is set, so the programmatic change does
            // not reach it as a user toggle; a new listener is attached afterwards, with argument
            // 0 here and 1 in the enabled branch.
            viewBinding.linkSharingSwitch.setOnCheckedChangeListener(null)
            viewBinding.linkSharingSwitch.isChecked = false
            viewBinding.linkSharingSwitch.setOnCheckedChangeListener(WebShareCheckListener(this, 0))
        } else if (viewState is EnabledState) {
            viewBinding.linkSharingSwitch.setOnCheckedChangeListener(null)
            viewBinding.linkSharingSwitch.isChecked = true
            viewBinding.linkSharingSwitch.setOnCheckedChangeListener(WebShareCheckListener(this, 1))
            // The text and the click handlers are replaced on every enabled render, and each
            // handler holds this viewState, so taps act on the most recently rendered state.
            viewBinding.profileUrlValue.text = viewState.urlToDisplay
            viewBinding.profileUrlValue.setOnClickListener(
                WebShareStateClickListener(
                    this,
                    viewState,
                    0
                )
            )
            viewBinding.buttonSendProfileUrl.setOnClickListener(
                WebShareStateClickListener(
                    this,
                    viewState,
                    1
                )
            )
            viewBinding.buttonResetProfileUrl
                .setOnClickListener(WebShareClickListener(this, 1))
        }
    }

    override fun createViewModel(): WebShareViewModel {
        // Scoped to this fragment, the provider returns the same view model instance for as long
        // as this fragment's ViewModelStore lives.
        return ViewModelProvider(this).get(WebShareViewModel::class.java)
    }

    override fun createBinding(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentWebShareBinding {
        // Returns the shared singleton rather than creating a new lambda on each call.
        return BindingInflater
    }

    /**
     * Sets the root's top margin to the system bars' top inset and keeps the other margins;
     * non-margin layout params are left alone. For example, a 24px status bar gives a top margin
     * of exactly 24px on every call, so repeated insets replace the margin instead of adding up.
     */
    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        val insetsType = WindowInsetsCompat.Type.systemBars()
        val systemBarSize = insets.getInsets(insetsType)
        viewBinding.root.layoutParams?.let {
            val params = it as? ViewGroup.MarginLayoutParams
            params?.let {
                params.setMargins(
                    params.leftMargin,
                    systemBarSize.top,
                    params.rightMargin,
                    params.bottomMargin
                )
            }
        }
        return true
    }

    override fun isLightStatusBar(): Boolean = true
}
