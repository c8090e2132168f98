/*
 * Screen where the user types a friend's access code. Each edit is trimmed, reformatted and turned
 * into a FriendCodeState that is pushed into EnterFriendCodeViewModel, falling back to Dismissed
 * when nothing usable is left. renderState writes the state back into the text field and the OK
 * button. Events from the view model become navigation to the connect-with-friend screen, a
 * snackbar or a back-stack pop, and anything else goes to the base class. The root's top margin
 * follows the system bar inset.
 */
package com.melmevio.android.ui.friends.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseViewModel
import base.UiEvent
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentEnterFriendCodeBinding
import com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel.AccessCodeFound
import com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel.Event2
import com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel.OwnCodeEntered
import com.melmevio.android.ui.friends.add.EnterFriendCodeViewModel.UnknownCode
import app.friends.ui.Dismissed
import app.friends.ui.EnterFriendCodeClickListener
import app.friends.ui.EnterFriendCodeHiltFragment
import app.friends.ui.FriendCodeEntered
import app.friends.ui.FriendCodeState
import app.friends.ui.InviteFriendNavigationArgs
import java.util.Locale
import navigation.navigateSafely
import app.di2.EntryUtils.showErrorSnackbar
import app.di2.EntryUtils.showSnackbar
import app.ui.CloseAction
import app.ui.NavigateBackAction

class EnterFriendCodeFragment : EnterFriendCodeHiltFragment<FriendCodeState, EnterFriendCodeViewModel, FragmentEnterFriendCodeBinding>() {
    /**
     * Inflates without attaching so the view exists before binding, then adds it to the container
     * itself only when attachToRoot is true; with a null container it is never added.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnterFriendCodeBinding {
        override fun invoke(
            inflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentEnterFriendCodeBinding {
            val root = inflater.inflate(
                R.layout.fragment_enter_friend_code, viewGroup, false
            )
            if (attachToRoot) viewGroup?.addView(root)
            return FragmentEnterFriendCodeBinding.bind(root)
        }

    }

    override fun createViewModel(): EnterFriendCodeViewModel =
        ViewModelProvider(this).get(EnterFriendCodeViewModel::class.java)

    override fun handleEvent(event: UiEvent) {
        // The nested when over Event2 needs no else because Event2 is sealed and all three of its
        // cases are listed.
        when (event) {
            is Event2 -> when (event) {
                is AccessCodeFound -> navigateSafely(
                    findNavController(),
                    InviteFriendNavigationArgs.actionEnterFriendCodeToConnectWithFriend(event.friendAccessCode)
                )

                OwnCodeEntered -> showSnackbar(viewBinding.root, getString(R.string.entered_own_code))
                UnknownCode -> showSnackbar(
                    viewBinding.root,
                    getString(R.string.nobody_belongs_to_this_code)
                )
            }

            is CloseAction -> showErrorSnackbar(viewBinding.root, getString(R.string.error_unexpected))

            NavigateBackAction -> {
                findNavController().popBackStack()
            }

            else -> super.handleEvent(event)
        }
    }

    override fun renderState(state: FriendCodeState) {
        state as FriendCodeState
        when (state) {
            Dismissed -> {
                // True when the text is null or non-empty, so an already-empty field is left
                // untouched; the OK button is disabled only together with clearing.
                if (viewBinding.codeEditText.text?.isEmpty() != true) {
                    viewBinding.codeEditText.text?.clear()
                    viewBinding.buttonOk.isEnabled = false
                }
            }
            is FriendCodeEntered ->
                if (viewBinding.codeEditText.text?.trim() != state.code) {
                    // setText fires the afterTextChanged listener again, which derives a state
                    // from this same text.
                    viewBinding.codeEditText.setText(state.code, TextView.BufferType.EDITABLE)
                    // Moves the cursor past the last character so further typing continues at the
                    // end.
                    viewBinding.codeEditText.setSelection(state.code.length)
                    // sendEnabled is true only for a code of exactly FRIEND_CODE_LENGTH
                    // characters, such as ABCD-1234.
                    viewBinding.buttonOk.isEnabled = state.sendEnabled
                }
        }
    }

    override fun createBinding(): (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentEnterFriendCodeBinding =
        BindingInflater

    override fun isLightStatusBar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every edit runs trim, then formatFriendCode, then toFriendCodeEnteredState; a blank
        // result gives null, and the state becomes Dismissed.
        viewBinding.codeEditText.addTextChangedListener(
            afterTextChanged = {
                viewModel.setState(
                    (it?.trim()?.toString() ?: "").formatFriendCode()?.toFriendCodeEnteredState()
                        ?: Dismissed
                )
            }
        )
        // Both views use the same listener class; the second argument, 0 or 1, tells the OK button
        // apart from the toolbar's navigation icon.
        viewBinding.buttonOk.setOnClickListener(EnterFriendCodeClickListener(this, 0))
        viewBinding.toolbar.setNavigationOnClickListener(EnterFriendCodeClickListener(this, 1))
    }

    // Splits typed text into groups of four joined by a dash; shorter input loses its dashes and is upper-cased.
    private fun String.formatFriendCode(): String =
        if (length >= 5 && this[4] != '-') {
            // Example: abcd1234 becomes abcd-1234, keeping its case. Text of nine or more
            // characters ends with a dash because the limit stops after two groups: abcdefghi
            // becomes abcd-efgh-.
            chunked(4).joinToString(separator = "-", limit = 2, truncated = "")
        } else {
            (if (length < 5) replace("-", "") else this).uppercase(Locale.ROOT)
        }

    /**
     * Cuts the text to at most FRIEND_CODE_LENGTH characters but computes sendEnabled from the
     * uncut length. For example, abcd-efgh- (10) gives code abcd-efgh with sendEnabled false.
     */
    private fun String?.toFriendCodeEnteredState(): FriendCodeState? =
        if (this?.isNotBlank() == true) FriendCodeEntered(
            this.dropLast(
                (this.length - FRIEND_CODE_LENGTH).coerceAtLeast(0)
            ),
            this.length == FRIEND_CODE_LENGTH
        ) else null

    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        (viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Only the top margin changes, taking the system bars' top inset; the other three
            // margins keep their values. Nothing changes when the root's layout params are not
            // margin params.
            it.setMargins(
                /* left = */ it.leftMargin,
                /* top = */ systemBarInsets.top,
                /* right = */ it.rightMargin,
                /* bottom = */ it.bottomMargin
            )
        }

        return false
    }

    private companion object Numbers {
        /**
         * Equals two groups of four characters plus the joining dash that formatFriendCode
         * produces.
         */
        const val FRIEND_CODE_LENGTH = 9
    }
}
