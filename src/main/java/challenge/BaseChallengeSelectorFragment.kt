/*
 * Base fragment for the challenge selector screens, sharing one layout across its subclasses.
 * After the view is created it shows or hides each section based on which concrete selector
 * subclass it is, through the open is...Mode checks. onCreate builds the title formatter and
 * onViewCreated builds the loader overlay, so neither lateinit field can be read before its
 * callback has run. Subclasses add cards made by createChallengeCard to the containers and can
 * empty them with clearItemContainers. A NavigateBackAction event navigates up on the
 * NavController that each subclass supplies.
 */
package challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import app.formatting.ChallengeTitleFormatter
import app.ui.BindingFragment
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import com.melmevio.android.R
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.android.databinding.FragmentChallengeSelectorBinding
import com.melmevio.android.databinding.LayoutCardWithTextBinding
import com.melmevio.android.ui.challenge.ChallengeSelectorEndExperimentFragment
import com.melmevio.android.ui.challenge.ChallengeSelectorMoreFragment
import com.melmevio.android.ui.challenge.ChallengeSelectorSimpleFragment
import base.BaseViewModel
import base.UiEvent

abstract class BaseChallengeSelectorFragment<VS : ViewState, VM : BaseViewModel<VS>> : BindingFragment<VS, VM, FragmentChallengeSelectorBinding>() {

    companion object {
        const val defaultInt = 0
    }

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var challengeNameFormatter: ChallengeTitleFormatter
    lateinit var loaderState: LoaderOverlay
    /**
     * Just returns loaderState, so reading it before onViewCreated throws the same way.
     */
    val loader: LoaderOverlay get() = loaderState

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChallengeSelectorBinding =
        FragmentChallengeSelectorBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        challengeNameFormatter = ChallengeTitleFormatter(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each section's visibility comes from an open mode check, so a subclass can override
        // which sections it shows without touching this method.
        viewBinding.title.isVisible = isMoreMode()
        viewBinding.description.isVisible = isMoreMode()

        viewBinding.topItemsContainer.isVisible = isSimpleMode()
        viewBinding.journalingExperimentSeparator.isVisible = isSimpleMode()

        viewBinding.createExperiment.root.isVisible = isEndExperimentMode()
        viewBinding.myCustomExperiments.root.isVisible = isEndExperimentMode()
        viewBinding.customExperimentSeparator.isVisible = isEndExperimentMode()

        // isEndExperimentListed is a separate override from isEndExperimentMode, so the item list
        // can be toggled apart from the create and custom-experiment block.
        viewBinding.itemsContainer.isVisible = isEndExperimentListed()

        // Unlike the lines above, these two test the type directly, so overriding isSimpleMode
        // does not change them.
        viewBinding.buttonOtherOptions.isVisible = this is ChallengeSelectorSimpleFragment
        // Only the simple selector handles its negative button.
        viewBinding.negativeButton.isVisible = this is ChallengeSelectorSimpleFragment
        // Reset to hidden on every view creation.
        viewBinding.buttonCreateFirstCustomExperiment.isVisible = false

        // Rebuilt on each onViewCreated so the overlay wraps the current view's container.
        loaderState = LoaderOverlay(viewBinding.loaderContainer)
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            // Only this event is handled here; all others go to the parent handler.
            NavigateBackAction -> navigationController.navigateUp()
            else -> super.onUiEvent(event)
        }
    }

    fun createChallengeCard(
        item: ChallengeItem,
        parent: ViewGroup,
        showDetails: Boolean = true,
        isPremiumUnlocked: Boolean = false,
        onclick: () -> Unit
    ): View {
        // The card is inflated with attachToRoot false, so parent only supplies layout params and
        // the caller must add the returned view itself.
        val cardBinding = LayoutCardWithTextBinding.bind(
            layoutInflater.inflate(
                R.layout.layout_card_with_text,
                parent,
                false
            )
        )
        cardBinding.label.isAllCaps = false
        // With the default isPremiumUnlocked false, a premium item gets the premium icon and a
        // hint-colored label; in every case the click still invokes onclick.
        if (item.isPremium && !isPremiumUnlocked) {
            cardBinding.icon.setImageResource(R.drawable.ic_old_premium)
            cardBinding.label.setTextColor(ContextCompat.getColor(cardBinding.root.context, R.color.text_hint))
        } else {
            cardBinding.icon.setImageResource(R.drawable.ic_forward_16)
        }
        // showDetails is passed through as the formatter's showTitle flag.
        cardBinding.label.text = challengeNameFormatter.buildTitle(item, showTitle = showDetails)
        cardBinding.root.setOnClickListener { onclick.invoke() }
        return cardBinding.root
    }

    abstract val navigationController: NavController

    /**
     * Empties both containers, so cards can be added again without leaving duplicates.
     */
    fun clearItemContainers() {
        viewBinding.topItemsContainer.removeAllViews()
        viewBinding.itemsContainer.removeAllViews()
    }

    open fun isMoreMode(): Boolean {
        return this is ChallengeSelectorMoreFragment
    }

    open fun isSimpleMode(): Boolean {
        return this is ChallengeSelectorSimpleFragment
    }

    open fun isEndExperimentMode(): Boolean {
        return this is ChallengeSelectorEndExperimentFragment
    }

    open fun isEndExperimentListed(): Boolean {
        return this is ChallengeSelectorEndExperimentFragment
    }
}
