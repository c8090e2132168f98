/*
 * Builds an onboarding screen that shows three tips over a video texture view, each tip as a title
 * view and a text view inflated into a container. onCreate fills tipsPairs from string resources,
 * formatting the third title with the onboarding user's name from the navigation arguments, so the
 * list is ready before onViewCreated reads it. renderViewState sets the back and forward button
 * listeners for the NoArgsDirections state. onUiEvent handles NavigateBackAction by popping the
 * back stack and DismissAction by moving to the goal selector with the same user.
 */
package com.melmevio.android.ui.onboarding.tips

import app.ui.DismissAction
import app.ui.NavigateBackAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentTipsBinding
import base.UiEvent
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.ui.tips.InjectableFragment
import app.ui.tips.TipsClickListener
import app.ui.tips.NavDirectionsBase
import app.ui.tips.NoArgsDirections
import app.ui.tips.TipsFragmentArgs
import app.ui.tips.TipsFragmentDirections

class TipsFragment : InjectableFragment<NavDirectionsBase, TipsViewModel, FragmentTipsBinding>() {

    /**
     * Read lazily from the fragment's arguments bundle; onboardingUser feeds both the third tip
     * title and the goal selector argument.
     */
    private val args: TipsFragmentArgs by navArgs()
    /**
     * Each pair is (title, body); reading it before updateTipsPairs runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tipsPairs: List<Pair<CharSequence, CharSequence>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so onViewCreated always finds the list initialised.
        updateTipsPairs()
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            is NavigateBackAction -> {
                findNavController().popBackStack()
            }
            is DismissAction -> {
                // The onboarding user is passed on so the goal selector continues with the same
                // user.
                findNavController().navigateSafely(
                    TipsFragmentDirections.actionTipsFragmentToGoalSelector(args.onboardingUser)
                )
            }
        }
    }

    private fun updateTipsPairs() {
        // getText keeps any styling from the resource, while getString formats tip_3_title with
        // the user's name and returns a plain String.
        tipsPairs = listOf(
            getText(R.string.tip_1_title) to getText(R.string.tip_1_text),
            getText(R.string.tip_2_title) to getText(R.string.tip_2_text),
            getString(R.string.tip_3_title, args.onboardingUser.name) to getText(R.string.tip_3_text)
        )
    }

    override fun createViewModel(): TipsViewModel =
        ViewModelProvider(this).get(TipsViewModel::class.java)

    override fun createBinding(
    ): (layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentTipsBinding =
        FragmentTipsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = viewBinding.tipsFromTheTeamContainer
        // Each pair adds two children in order, title then text, so three tips give six children.
        tipsPairs.forEachIndexed { index, pair ->
            val tipTitleView =
                layoutInflater.inflate(
                    R.layout.layout_onboarding_tip_title,
                    container,
                    false
                ) as TextView?
            tipTitleView?.text = pair.first

            // attachToRoot is false, so the container only supplies layout params; the view is
            // added explicitly further down.
            val tipTextView =
                layoutInflater.inflate(R.layout.layout_onboarding_tip_text, container, false) as TextView?
            tipTextView?.apply {
                text = pair.second
                // Only non-last tips get the extra bottom margin: with three tips, indices 0 and 1
                // get tip_margin, and index 2 keeps the margin from its layout.
                if (index != tipsPairs.lastIndex) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                        val bottomMargin =
                            resources.getDimensionPixelSize(R.dimen.tip_margin)
                        // The left, top and right margins from the inflated layout are kept, and
                        // only the bottom margin is replaced.
                        layoutParams.setMargins(
                            layoutParams.leftMargin,
                            layoutParams.topMargin,
                            layoutParams.rightMargin,
                            bottomMargin
                        )
                    }
                }
            }
            container.addView(tipTitleView)
            container.addView(tipTextView)
        }

    }

    override fun renderViewState(viewState: NavDirectionsBase) {
        when (viewState) {
            is NoArgsDirections -> {
                // The listeners are set again each time this state is rendered, which replaces any
                // earlier listener on the same button.
                viewBinding.buttonBack.setOnClickListener(TipsClickListener(this, 1))
                viewBinding.buttonForward.setOnClickListener(TipsClickListener(this, 0))
                updateTipsPairs()
            }
        }
    }

    /**
     * Supplies the binding's videoView as the TextureView the base class asks for.
     */
    override fun getTextureView(): TextureView = viewBinding.videoView

    // Blank plays the bundled onboarding video.
    override fun getVideoUrl(): String = ""

    companion object { const val DEFAULT_INDEX = 0 }
}
