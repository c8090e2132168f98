/*
 * Shows a recap of one day: the navigation arguments are handed to the view model when it is
 * created, and each state it emits is drawn by render. A loaded state fills the day and date, a
 * montage of up to eight images with three headline stats, a stats section of labelled rows and
 * liquid or activity sums, and a notes list that a coroutine builds. handleEvent turns events into
 * navigating back or opening a share chooser for a JPEG. Window insets push the root view below
 * the status bar.
 */
package com.melmevio.android.ui.torlevan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.UiEvent
import binding.FragmentDayRecapBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.melmevio.shared.firebase.data.ActivitySubType
import app.torlevan.DataLoaded
import app.torlevan.RenderNotesCoroutine
import app.torlevan.TorleVanClickListener
import app.torlevan.TorleVanFragmentArgs
import app.torlevan.TorleVanFragmentBase
import app.torlevan.TorleVanNoteItem as LoadingData
import app.torlevan.TorleVanState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.NavigateBackAction
import app.model.Entry
import app.model.FoodEntry

class TorleVanFragment : TorleVanFragmentBase<TorleVanState, TorleVanViewModel, FragmentDayRecapBinding>() {
    /**
     * Read lazily from the fragment's arguments; the first read happens in createViewModel.
     */
    private val args: TorleVanFragmentArgs by navArgs()

    /**
     * The provider is scoped to this fragment, so the same view model is returned across
     * configuration changes, and the nav args are written into its recapState each time this runs.
     */
    override fun createViewModel(): TorleVanViewModel = (ViewModelProvider(this).get(TorleVanViewModel::class.java)).also { model ->
        model.recapState.value = args
    }

    /**
     * Returns the generated inflate function itself rather than a binding; it takes inflater,
     * parent and attach flag in that order.
     */
    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDayRecapBinding =
        FragmentDayRecapBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar arrow pops the back stack directly, the same step handleEvent takes for
        // NavigateBackAction.
        viewBinding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        viewBinding.shareButton.setOnClickListener(TorleVanClickListener(this, 1))
    }

    /**
     * Only DataLoaded fills the screen; the LoadingData branch just hides the stats title, and any
     * other state leaves every view as it was.
     */
    override fun render(viewState: TorleVanState) {
        if (viewState is DataLoaded) {
            val dailyStatData = viewState.dailyStatData

            viewBinding.day.text = viewState.day
            viewBinding.date.text = viewState.date

            // A null list counts as empty, and this one flag drives both the montage and the share
            // button, so sharing is offered only when there is at least one image.
            val hasImages = !viewState.imageEntries.isNullOrEmpty()

            viewBinding.torleVanMontage.root.isVisible = hasImages
            viewBinding.shareButton.isVisible = hasImages

            if (!viewState.imageEntries.isNullOrEmpty()) {
                with(viewBinding.torleVanMontage) {
                    title.text = viewState.montageTitle

                    // Each headline stat falls back to "-" when null or blank; for example an
                    // empty fastingTime shows "-".
                    montageFastingValue.text = if (!dailyStatData.fastingTime.isNullOrBlank()) {
                        dailyStatData.fastingTime
                    } else {
                        "-"
                    }

                    montageOnPathValue.text = if (!dailyStatData.onPath.isNullOrBlank()) {
                        dailyStatData.onPath
                    } else {
                        "-"
                    }

                    montageFrequencyValue.text = if (!dailyStatData.frequency.isNullOrBlank()) {
                        dailyStatData.frequency
                    } else {
                        "-"
                    }

                    // One iterator serves both loops: the forEach takes one slot per entry and the
                    // while loop carries on from where it stopped, so 3 entries fill image1 to
                    // image3 and hide image4 to image8. take(8) keeps next() from running past the
                    // last slot.
                    val imageViews = listOf(
                        image1,
                        image2,
                        image3,
                        image4,
                        image5,
                        image6,
                        image7,
                        image8
                    ).iterator()
                    viewState.imageEntries.take(8).forEach { imageEntry ->
                        val viewContainer = imageViews.next()
                        // Only the first food of each entry is shown, and each entry needs at
                        // least one, since first() throws on an empty list.
                        val imageData = imageEntry.images.first()
                        // Prefer the thumbnail, fall back to the full image
                        val imageUrl = if (!imageData.thumbnailUrl.isBlank()) {
                            imageData.thumbnailUrl
                        } else {
                            imageData.url
                        }

                        val image = viewContainer.image
                        // enqueue returns at once; Coil loads the picture into the ImageView
                        // later, so render does not wait for any image.
                        image.context.imageLoader.enqueue(
                            ImageRequest.Builder(image.context)
                                .data(imageUrl)
                                .target(image)
                                .build()
                        )

                        viewContainer.guideline.setGuidelineBegin(sticker.measuredHeight)

                        // The time label text comes from the view model's formatter.
                        viewContainer.timeText.text =
                            (viewModel as TorleVanViewModel).formatCreationTime(imageEntry.creationTime)
                    }

                    // Hide the slots that got no image
                    while (imageViews.hasNext()) {
                        val viewContainer = imageViews.next()

                        viewContainer.root.isVisible = false
                    }
                }
            }

            // The stats section is skipped only when all four strings are null or blank and both
            // sum lists are empty; a day with just a Water entry in liquidSums still enters and
            // shows the water row and the title.
            if (!(listOf(
                    dailyStatData.onPath,
                    dailyStatData.frequency,
                    dailyStatData.fastingTime,
                    dailyStatData.mealsCount
                ).all { it.isNullOrBlank() } && listOf(
                    dailyStatData.liquidSums,
                    dailyStatData.activitySums
                ).all { it.isEmpty() })
            ) {
                // Each scalar row is only ever turned on here, when its value is non-blank; a
                // blank value leaves the row's visibility as the layout or an earlier render set
                // it.
                dailyStatData.onPath.let {
                    if (!it.isNullOrBlank()) {
                        viewBinding.onPathValue.text = it

                        viewBinding.onPathTitle.isVisible = true
                        viewBinding.onPathValue.isVisible = true
                    }
                }

                dailyStatData.frequency.let {
                    if (!it.isNullOrBlank()) {
                        viewBinding.frequencyValue.text = it

                        viewBinding.frequencyTitle.isVisible = true
                        viewBinding.frequencyValue.isVisible = true
                    }
                }

                dailyStatData.fastingTime.let {
                    if (!it.isNullOrBlank()) {
                        viewBinding.fastingValue.text = it

                        viewBinding.fastingTitle.isVisible = true
                        viewBinding.fastingValue.isVisible = true
                    }
                }

                dailyStatData.mealsCount.let {
                    if (!it.isNullOrBlank()) {
                        viewBinding.mealsValue.text = it

                        viewBinding.mealsTitle.isVisible = true
                        viewBinding.mealsValue.isVisible = true
                    }
                }

                // Each pair holds a subtype and its ready-made text. Subtypes not named here share
                // the single other row, so with two such pairs the later one overwrites the
                // earlier text.
                dailyStatData.liquidSums.forEach {
                    when (it.first) {
                        ActivitySubType.Water -> {
                            viewBinding.waterValue.text = it.second

                            viewBinding.waterValue.isVisible = true
                            viewBinding.waterTitle.isVisible = true
                        }
                        ActivitySubType.Caffeine -> {
                            viewBinding.caffeineValue.text = it.second

                            viewBinding.caffeineValue.isVisible = true
                            viewBinding.caffeineTitle.isVisible = true
                        }
                        ActivitySubType.Soda -> {
                            viewBinding.sodaValue.text = it.second

                            viewBinding.sodaValue.isVisible = true
                            viewBinding.sodaTitle.isVisible = true
                        }
                        ActivitySubType.Alcohol -> {
                            viewBinding.alcoholValue.text = it.second

                            viewBinding.alcoholValue.isVisible = true
                            viewBinding.alcoholTitle.isVisible = true
                        }
                        ActivitySubType.Juice -> {
                            viewBinding.juiceValue.text = it.second

                            viewBinding.juiceValue.isVisible = true
                            viewBinding.juiceTitle.isVisible = true
                        }
                        else -> {
                            viewBinding.otherLiquidValue.text = it.second

                            viewBinding.otherLiquidValue.isVisible = true
                            viewBinding.otherLiquidTitle.isVisible = true
                        }
                    }
                }

                // Same scheme as the liquids: four named subtypes get their own rows, and every
                // other subtype writes into the one other row, last pair winning.
                dailyStatData.activitySums.forEach {
                    when (it.first) {
                        ActivitySubType.Walking -> {
                            viewBinding.walkingValue.text = it.second

                            viewBinding.walkingValue.isVisible = true
                            viewBinding.walkingTitle.isVisible = true
                        }
                        ActivitySubType.Cardio -> {
                            viewBinding.cardioValue.text = it.second

                            viewBinding.cardioValue.isVisible = true
                            viewBinding.cardioTitle.isVisible = true
                        }
                        ActivitySubType.Yoga -> {
                            viewBinding.yogaValue.text = it.second

                            viewBinding.yogaValue.isVisible = true
                            viewBinding.yogaTitle.isVisible = true
                        }
                        ActivitySubType.Strength -> {
                            viewBinding.strengthValue.text = it.second

                            viewBinding.strengthValue.isVisible = true
                            viewBinding.strengthTitle.isVisible = true
                        }
                        else -> {
                            viewBinding.otherActivityValue.text = it.second

                            viewBinding.otherActivityValue.isVisible = true
                            viewBinding.otherActivityTitle.isVisible = true
                        }
                    }
                }

                // Shown after the rows whenever at least one stat source had content.
                viewBinding.dailyStatsTitle.isVisible = true
            }

            if (viewState.noteEntries.isNotEmpty()) {
                viewBinding.dailyNotesTitle.isVisible = true

                viewBinding.dailyNotesContainer.isVisible = true
                // Clearing happens before the coroutine starts, so repeated renders do not stack
                // old notes; the coroutine runs in the view lifecycle scope and is cancelled when
                // the view is destroyed.
                viewBinding.dailyNotesContainer.removeAllViews()

                // The note views are inflated here and added to the container on the main thread.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Views may only be touched on the main thread
                    RenderNotesCoroutine(this, viewState, this@TorleVanFragment).run()
                }
            } else {
                // Hiding and clearing here drops notes left from an earlier render when the new
                // state has none.
                viewBinding.dailyNotesTitle.isVisible = false

                viewBinding.dailyNotesContainer.isVisible = false
                viewBinding.dailyNotesContainer.removeAllViews()
            }
        } else if (viewState == LoadingData) {
            // While loading, only the stats title is hidden; the rows and montage keep their
            // previous values.
            viewBinding.dailyStatsTitle.isVisible = false
        }
    }

    override fun handleEvent(event: UiEvent) {
        when {
            // Events matched by neither branch go on to the base class.
            event == NavigateBackAction -> {
                findNavController().navigateUp()
            }
            event is TorleVanViewModel.ShareTorleVan -> {
                // An ACTION_SEND of the JPEG stream; the read-permission flag lets the app the
                // user picks open the content uri.
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, event.uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // Wrapping in a chooser with no title shows the system picker on every share
                // instead of reusing a default app.
                startActivity(Intent.createChooser(intent, null))
            }
            else -> super.handleEvent(event)
        }
    }

    override fun isLightStatusBar() = true

    /**
     * The left, right and bottom margins are kept and the top margin becomes the system-bar top
     * inset, so a 24 px status bar moves the root down 24 px. Nothing changes if the layout params
     * are not MarginLayoutParams, and true is returned either way.
     */
    override fun applyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.applyWindowInsets(insets)

        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        (viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(
                leftMargin,
                systemBars.top,
                rightMargin,
                bottomMargin
            )
        }

        return true
    }
}

/**
 * File-private aliases give render the names it uses: an entry's images are its foods, and a
 * food's thumbnail and full image are its small and large URLs.
 */
private val Entry.images get() = foods
private val FoodEntry.thumbnailUrl get() = urlSmall
private val FoodEntry.url get() = urlLarge
