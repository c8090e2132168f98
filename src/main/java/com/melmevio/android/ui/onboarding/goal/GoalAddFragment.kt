/*
 * Lets the user type their own onboarding goal and passes it on to the challenge selector. The
 * view model's GoalTextState only switches the Save button on or off in render. The text field
 * gets a text watcher and an editor-action listener, both given this fragment and the field. Save
 * posts DismissAction and the back button posts NavigateBackAction; handleEvent reacts to these by
 * hiding the keyboard, then either copies the trimmed text into the onboarding user and navigates,
 * or pops the back stack.
 */
package com.melmevio.android.ui.onboarding.goal

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.obriren.EditorActionListener
import app.reminder.hideKeyboard
import app.reminder.navigateSafely
import app.ui.DismissAction
import app.ui.NavigateBackAction
import base.UiEvent
import com.melmevio.android.R
import app.binding.BackButtonLogoBinding
import com.melmevio.android.databinding.FragmentGoalAddBinding
import app.ui.BindingFragment
import bl.GoalAddFragmentArgs
import bl.GoalAddFragmentDirections
import bl.GoalTextBlank
import bl.GoalTextState
import bl.GoalTextValid
import bl.GoalTextWatcher

class GoalAddFragment : BindingFragment<GoalTextState, GoalAddViewModel, FragmentGoalAddBinding>() {

    val navArgs: GoalAddFragmentArgs by navArgs()

    override fun createViewModel(): GoalAddViewModel {
        return ViewModelProvider(this).get(GoalAddViewModel::class.java)
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGoalAddBinding {
        return FragmentGoalAddBinding::inflate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // When this screen is opened with the close-icon flag, only the icon changes; tapping it
        // still posts NavigateBackAction and pops back.
        if (navArgs.isNavIconClose) {
            val bottomNavConfig = BackButtonLogoBinding.bind(viewBinding.root)
            bottomNavConfig.backButton.setImageResource(R.drawable.ic_close_x)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.buttonSave.setOnClickListener {
            viewModel.post(DismissAction)
        }
        BackButtonLogoBinding.bind(viewBinding.root).backButton.setOnClickListener {
            viewModel.post(NavigateBackAction)
        }
        // editText is nullable, so when it is absent the listeners and keyboard options are never
        // set up.
        viewBinding.editGoal.editText?.apply {
            addTextChangedListener(GoalTextWatcher(this@GoalAddFragment, this))
            // Asks the keyboard for a Done action, and sets the raw input type for sentence
            // capitalization and multi-line text.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            setOnEditorActionListener(
                EditorActionListener(
                    this@GoalAddFragment,
                    this
                )
            )
        }
        // Prefills only when the user already has a goal; otherwise the field starts empty.
        // With no goal the watcher does not fire, so the state is set blank here and Save starts off.
        navArgs.onboardingUser.goal?.let {
            viewBinding.editGoal.editText?.setText(it, TextView.BufferType.EDITABLE)
        } ?: viewModel.setState(GoalTextBlank)
    }

    /**
     * The view model starts as GoalTextValid, so Save stays enabled until a GoalTextBlank state
     * arrives.
     */
    override fun render(viewState: GoalTextState) {
        when (viewState) {
            GoalTextValid -> {
                viewBinding.buttonSave.isEnabled = true
            }
            GoalTextBlank -> {
                viewBinding.buttonSave.isEnabled = false
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        if (event is GoalAddViewModel.ClearErrorEvent) {
            clearError()
        } else if (event is DismissAction) {
            clearError()
            // The goal is the field's text with surrounding whitespace trimmed, so "  Run more  "
            // is passed on as "Run more"; every other field of the onboarding user is copied
            // unchanged.
            findNavController().navigateSafely(
                GoalAddFragmentDirections.actionGoalAddToChallengeSelector(
                    navArgs.onboardingUser.copy(
                        goal = viewBinding.editGoalInput.text?.trim().toString()
                    )
                )
            )
        } else if (event is NavigateBackAction) {
            clearError()
            findNavController().popBackStack()
        }
    }

    /**
     * Only hides the soft keyboard for the goal field; it runs on ClearErrorEvent and before every
     * navigation.
     */
    private fun clearError() {
        viewBinding.editGoal.hideKeyboard()
    }
}
