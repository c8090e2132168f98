/*
 * Builds the screen that lets the user choose between e-mail and Facebook sign-up, then reports
 * that choice back to the previous screen. onCreateView binds three required views into an
 * ItemCardBinding and fails fast if any is missing. That binding must exist before renderState
 * runs, because renderState attaches the click listeners to it. Effects from the view model write
 * the chosen index into the previous back stack entry's saved state, and every effect then closes
 * the screen with navigateUp. The view model is scoped according to the key type, so it can be
 * shared with the parent fragment.
 */
package com.melmevio.android.ui.settings.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.melmevio.android.R
import app.binding.ItemCardBinding
import app.signup.ClearFormState
import app.signup.HiltSignUpOtherOptionsBase
import app.signup.SignUpOtherOptionsClickListener
import app.signup.SignUpUiState
import base.UiEvent
import base.ViewModelKeys

internal class SignUpOtherOptionsFragment : HiltSignUpOtherOptionsBase<SignUpUiState, SignUpOtherOptionsViewModel>() {

    lateinit var viewBinding: ItemCardBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view comes from the base class; a null root means there is nothing to bind.
        val viewGroup = super.onCreateView(inflater, parent, savedInstanceState)

        viewGroup?.let {
            // Holds the id of the view being looked up, so the error names the first missing one
            @IdRes var resId: Int = R.id.button_signup_with_email
            // Each successful lookup moves resId to the next id before searching for it, so a null
            // result leaves resId naming the missing view. For example, if both buttons are found
            // but the toolbar is not, resId is R.id.toolbar.
            viewGroup.findViewById<MaterialButton>(resId)?.let { it1 ->
                resId = R.id.button_signup_with_facebook
                viewGroup.findViewById<MaterialButton>(resId)?.let { it2 ->
                    resId = R.id.toolbar
                    viewGroup.findViewById<MaterialToolbar>(resId)?.let { it3 ->
                        this.viewBinding = ItemCardBinding(viewGroup as ConstraintLayout, it1, it2, it3)
                        return viewGroup
                    }
                }
            }
            val resourceName: String = viewGroup.resources.getResourceName(resId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // Reached only when the base class returned no view.
        return null
    }

    override fun renderState(input: SignUpUiState) {
        when (input) {
            ClearFormState -> {

            }
        }
        // Listeners are set again on every state; the number selects the action: 0 toolbar
        // navigation, 1 label (e-mail), 2 first view (Facebook).
        (this.viewBinding.secondView as MaterialToolbar).setNavigationOnClickListener(SignUpOtherOptionsClickListener(this, 0))
        (this.viewBinding.label as View).setOnClickListener(SignUpOtherOptionsClickListener(this, 1))
        (this.viewBinding.firstView as View).setOnClickListener(SignUpOtherOptionsClickListener(this, 2))
    }

    override fun handleEffect(effect: UiEvent) {
        when (effect) {
            is SignUpOtherOptionsViewModel.EmailSignUpRequested -> {
                // On the root entry there is no previous entry, so nothing is written, but the
                // screen still navigates up. The previous screen reads index 0 as e-mail and 1 as
                // Facebook under selectedItemIndexKey.
                findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Int>(SignUpFragment.selectedItemIndexKey)?.value =
                    0
            }
            is SignUpOtherOptionsViewModel.FacebookSignUpRequested -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Int>(SignUpFragment.selectedItemIndexKey)?.value =
                    1
            }
            else -> super.handleEffect(effect)
        }
        // Runs after every effect, including those passed to super.handleEffect.
        findNavController().navigateUp()
    }

    @get:LayoutRes
    override val layoutId: Int = R.layout.fragment_sign_up_other

    /**
     * ThisFragmentKey scopes the view model to this fragment. Any other key scopes it to the
     * parent fragment, named by its key when that key is not null.
     */
    override fun createViewModel(): SignUpOtherOptionsViewModel = when (val viewModelKey: ViewModelKeys = ViewModelKeys.NamedKey.DEFAULT) {
        is ViewModelKeys.ThisFragmentKey -> {
            ViewModelProvider(this).get(SignUpOtherOptionsViewModel::class.java)
        }
        else -> {
            val key = ViewModelKeys.NamedKey.DEFAULT.key
            if (key != null) {
                // requireParentFragment throws IllegalStateException unless this fragment is a
                // child fragment.
                ViewModelProvider(requireParentFragment()).get(key, SignUpOtherOptionsViewModel::class.java)
            } else {
                ViewModelProvider(requireParentFragment()).get(SignUpOtherOptionsViewModel::class.java)
            }
        }
    }

    companion object { const val DEFAULT_VALUE = 0 }
}
