/*
 * Adapts a paged list of timeline items to six kinds of rows: food meals, other meals, two kinds
 * of meal separator, a header and a footer. getItemViewType assigns each item a number,
 * onCreateViewHolder turns that number into a holder with a matching binding, and onBindViewHolder
 * switches on the holder class and casts the item back to its type. The two types of entry row
 * share one lazily built MeasurementFormatter. Separator, header and footer rows observe LiveData
 * from their items, using the holder's lifecycleOwner. The compact flag hides the unread indicator
 * and the recap button, and it is also passed to the footer observer.
 */
package app.timeline

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import app.formatting.MeasurementFormatter
import app.model.Entry
import app.ui.listeners.ClickHandler
import coil.load
import com.melmevio.android.R
import com.melmevio.android.databinding.LayoutMealEntryBinding
import com.melmevio.android.databinding.LayoutMealSeparatorBinding
import com.melmevio.android.databinding.LayoutOtherMealEntryBinding
import com.melmevio.android.databinding.LayoutSimpleMealSeparatorBinding
import com.melmevio.android.databinding.LayoutTimelineHeaderBinding
import com.melmevio.android.databinding.LayoutTimelineHeaderFooterBinding
import com.melmevio.android.ui.timeline.PathState
import com.melmevio.shared.firebase.data.ActivitySubType as EntrySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType

/**
 * onMealClick runs when a food or other meal row is tapped; it is a public JvmField, so other code
 * can read it. onTorleVanClick is wrapped in a ClickHandler together with the day separator and
 * runs when that separator's recap button is tapped. lifecycleOwner goes only to separator and
 * summary holders.
 */
class TimelineAdapter(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    @JvmField val onMealClick: (Meal) -> Unit,
    private val compact: Boolean,
    private val onTorleVanClick: (Entry) -> Unit
) : PagingDataAdapter<TimelineListItem, TimelineViewHolder>(TimelineDiffCallback) {

    /**
     * The formatter is built on the first call to value, when the first food or other-entry holder
     * is created. After that, that single instance is passed to every such holder, so rows made
     * only of separators or summaries never build it.
     */
    private val viewModel = lazy { MeasurementFormatter(context) }

    /**
     * These codes must match the branches in onCreateViewHolder. For example, a Meal whose entry
     * type is Liquid returns 1 and gets a TimelineEntryHolder, and a food Meal returns 0 and gets
     * a TimelineItemHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Meal -> {
                when (item.entry.type) {
                    EntryType.Food -> 0
                    else -> 1
                }
            }
            is MealSeparator -> 2
            is SimpleMealSeparator -> 3
            is TimelineHeaderUI -> 4
            is TimelineFooterUI -> 5
            null -> TODO()
        }
    }

    /**
     * Each view type code builds one holder class over its own layout. Entry holders get the
     * shared formatter, and separator and summary holders get the lifecycleOwner for their
     * LiveData observers. attachToParent is false because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                TimelineItemHolder(
                    LayoutMealEntryBinding.inflate(inflater, parent, false),
                    viewModel.value
                )
            }
            1 -> {
                TimelineEntryHolder(
                    LayoutOtherMealEntryBinding.inflate(inflater, parent, false),
                    viewModel.value
                )
            }
            2 -> {
                TimelinePlaceholderHolder(
                    LayoutMealSeparatorBinding.inflate(inflater, parent, false),
                    lifecycleOwner
                )
            }
            3 -> {
                TimelineHeaderHolder(
                    LayoutSimpleMealSeparatorBinding.inflate(inflater, parent, false),
                    lifecycleOwner
                )
            }
            4 -> {
                SummaryViewHolder(
                    LayoutTimelineHeaderBinding.inflate(inflater, parent, false),
                    lifecycleOwner
                )
            }
            5 -> {
                FoodSummaryViewHolder(
                    LayoutTimelineHeaderFooterBinding.inflate(inflater, parent, false),
                    lifecycleOwner
                )
            }
            else -> TODO()
        }
    }

    /**
     * The item casts below are sound only while getItemViewType and onCreateViewHolder keep the
     * same pairing of item class to holder class. Views are reused, so every branch sets
     * visibility on both sides of each condition; otherwise a row would keep state from the item
     * it last showed.
     */
    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        when (holder) {
            is TimelineItemHolder -> {
                val entry = getItem(position) as Meal

                val binding = holder.binding
                // Off-path meals are shifted by the holder's pathTranslation, and all others are
                // reset to 0 so a reused view does not keep an old margin. If the layout params
                // are not ConstraintLayout params, the safe cast leaves the margin unchanged.
                val layoutParams = binding.image1Container.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.marginEnd = if (entry.entry.pathType == PathType.OFF) {
                    holder.pathTranslation.value
                } else {
                    0
                }

                // Newest foods first, one per image slot
                arrayOf(
                    binding.image1Container to binding.image1,
                    binding.image2Container to binding.image2,
                    binding.image3Container to binding.image3
                ).forEachIndexed { index, imageView ->
                    entry.entry.foods.asReversed().getOrNull(index)?.let { food ->
                        imageView.first.isVisible = true
                        // Coil loads the small image URL into the slot and crossfades it in.
                        imageView.second.load(food.urlSmall) {
                            crossfade(true)
                        }
                    } ?: run {
                        // Slots without a food are hidden and their drawable is cleared. For
                        // example, with foods [a, b] the reversed list is [b, a]: slot 1 shows b,
                        // slot 2 shows a, and slot 3 is hidden, so it cannot keep an image left
                        // from a reused row.
                        imageView.first.isVisible = false
                        imageView.second.setImageDrawable(null)
                    }
                }
                binding.time.text = holder.formatter.formatTime(entry.entry)
                // The elapsed time label is shown only when the meal has a value. Its text is
                // still assigned when that value is null.
                binding.elapsedTime.isVisible = entry.elapsedTime != null
                binding.elapsedTime.text = entry.elapsedTime
                // The Compose indicator gets content only when it is shown: outside compact mode,
                // and when the entry's comment is newer.
                if (compact || !entry.entry.isCommentNewer) {
                    binding.unreadMessageIndicator.isGone = true
                } else {
                    binding.unreadMessageIndicator.isVisible = true
                    binding.unreadMessageIndicator.setContent {
                        UnreadMessageIndicator()
                    }
                }
                // The listener is replaced on each bind so the click reports the meal bound now,
                // not a meal from before the view was reused.
                holder.itemView.setOnClickListener { onMealClick(entry) }
            }
            is TimelinePlaceholderHolder -> {

                val binding = holder.binding

                val mealSeparator = getItem(position) as MealSeparator
                // Experiment updates go to holder.onTimelineItemAdded together with this
                // separator, and they stop with the holder's lifecycleOwner.
                if (mealSeparator.hasExperiment()) {
                    mealSeparator.experimentLiveData
                        ?.observe(holder.lifecycleOwner) { holder.onTimelineItemAdded(mealSeparator, it) }
                    binding.experimentSeparatorInclude.experimentSeparatorBar.apply {
                        // The wave bitmap is decoded only when the bar has no drawable yet, so a
                        // reused view keeps its tiled drawable. REPEAT on both axes tiles the
                        // bitmap to fill the bar.
                        if (this.drawable == null) {
                            setImageDrawable(
                                BitmapDrawable(
                                    holder.itemView.resources,
                                    BitmapFactory.decodeResource(
                                        holder.itemView.resources,
                                        R.drawable.ic_wave_separator
                                    )
                                ).apply {
                                    tileModeX = Shader.TileMode.REPEAT
                                    tileModeY = Shader.TileMode.REPEAT
                                }
                            )
                        }
                    }
                }
                // The day block is hidden for separators that are not day separators, so a reused
                // view drops an earlier day summary.
                binding.torleVanContainer.isVisible = mealSeparator.isDaySeparator
                if (mealSeparator.isDaySeparator) {
                    mealSeparator.dailySummary?.let {
                        binding.torleVanDay.text = it.line1
                        binding.torleVanSummary.text = it.line2
                        // The third summary line is optional and is hidden when it is null.
                        binding.liquidSummary.isVisible = it.line3 != null
                        binding.liquidSummary.text = it.line3
                    }
                    mealSeparator.nextDaySummary?.let {
                        binding.nextTorleVan.text = it.line1
                        binding.nextDay.text = it.line2
                    }
                    // The connector icon above the day summary depends only on the path state,
                    // while the icon below it also depends on whether an experiment is present.
                    val iconId = when (mealSeparator.type) {
                        PathState.ONPATH -> R.drawable.ic_link_on_path
                        PathState.OFFPATH, PathState.TOONPATH -> R.drawable.ic_link_to_on_path
                        PathState.TOOFFPATH -> R.drawable.ic_link_on_path
                        else -> TODO()
                    }
                    binding.torleVanLine.setImageResource(iconId)
                    // With an experiment, the fading variants are used. For example, OFFPATH gives
                    // ic_link_to_off_path_fading with an experiment and ic_link_to_off_path
                    // without one. ONPATH and TOONPATH share one pair of icons, and OFFPATH and
                    // TOOFFPATH share the other.
                    val badgeId = when (mealSeparator.type) {
                        PathState.ONPATH -> {
                            if (mealSeparator.hasExperiment()) {
                                R.drawable.ic_link_on_path_fading_reverse
                            } else {
                                R.drawable.ic_link_on_path
                            }
                        }
                        PathState.OFFPATH -> {
                            if (mealSeparator.hasExperiment()) {
                                R.drawable.ic_link_to_off_path_fading
                            } else {
                                R.drawable.ic_link_to_off_path
                            }
                        }
                        PathState.TOONPATH -> {
                            if (mealSeparator.hasExperiment()) {
                                R.drawable.ic_link_on_path_fading_reverse
                            } else {
                                R.drawable.ic_link_on_path
                            }
                        }
                        PathState.TOOFFPATH -> {
                            if (mealSeparator.hasExperiment()) {
                                R.drawable.ic_link_to_off_path_fading
                            } else {
                                R.drawable.ic_link_to_off_path
                            }
                        }
                        else -> TODO()
                    }
                    binding.nextDayLine.setImageResource(badgeId)
                    // Compact mode hides the recap button, but the click handler is still set.
                    binding.buttonRecap.isVisible = !compact
                    binding.buttonRecap.setOnClickListener(ClickHandler(onTorleVanClick, mealSeparator))
                }
                // The week recap block is handled separately from the day block, so one separator
                // can show both.
                binding.weekRecapContainer.isVisible = mealSeparator.isWeekSeparator
                if (mealSeparator.isWeekSeparator) {
                    mealSeparator.weeklySummary?.let {
                        binding.weekRecapLine1.text = it.line1
                        // Week lines two and three are each optional and are hidden when null.
                        binding.weekRecapLine2.isVisible = it.line2 != null
                        binding.weekRecapLine2.text = it.line2
                        binding.weekLiquidSummary.isVisible = it.line3 != null
                        binding.weekLiquidSummary.text = it.line3
                    }
                }
                // The experiment bar's container follows hasExperiment on every bind, including
                // binds where the observer and drawable setup above was skipped.
                binding.experimentSeparatorContainer.isVisible = mealSeparator.hasExperiment()
            }
            is TimelineHeaderHolder -> {
                val binding = holder.binding

                val mealSeparator = getItem(position) as SimpleMealSeparator
                if (mealSeparator.hasExperiment()) {
                    // Experiment changes for this separator go to holder.onExperimentChanged.
                    mealSeparator.experimentLiveData?.observe(holder.lifecycleOwner) {
                        holder.onExperimentChanged(mealSeparator, it)
                    }
                    binding.experimentSeparatorInclude.experimentSeparatorBar.apply {
                        if (this.drawable == null) {
                            setImageDrawable(
                                BitmapDrawable(
                                    holder.itemView.resources,
                                    BitmapFactory.decodeResource(
                                        holder.itemView.resources,
                                        R.drawable.ic_wave_separator
                                    )
                                ).apply {
                                    tileModeX = Shader.TileMode.REPEAT
                                    tileModeY = Shader.TileMode.REPEAT
                                }
                            )
                        }
                    }
                    // With an experiment, the top connector uses the fading icons. ONPATH and
                    // TOOFFPATH share one icon, and OFFPATH and TOONPATH share another.
                    binding.imageTop.setImageResource(
                        when (mealSeparator.type) {
                            PathState.ONPATH -> R.drawable.ic_link_on_path_fading
                            PathState.OFFPATH, PathState.TOONPATH -> R.drawable.ic_link_to_on_path_fading
                            PathState.TOOFFPATH -> R.drawable.ic_link_on_path_fading
                            else -> TODO()
                        }
                    )
                }
                // This when has no else, so it must cover every PathState. Adding a
                // new type fails to compile here until it is mapped.
                binding.image.setImageResource(
                    when (mealSeparator.type) {
                        PathState.ONPATH -> R.drawable.ic_link_on_path
                        // The experiment flips which icon is used. For example, OFFPATH without an
                        // experiment uses ic_link_off_path, and with one uses ic_link_to_off_path.
                        // TOONPATH without an experiment uses ic_link_to_on_path, and with one
                        // uses ic_link_on_path. The two HEADER states draw the start of the path.
                        PathState.OFFPATH -> if (mealSeparator.hasExperiment()) {
                            R.drawable.ic_link_to_off_path
                        } else {
                            R.drawable.ic_link_off_path
                        }
                        PathState.TOONPATH -> {
                            if (mealSeparator.hasExperiment()) {
                                R.drawable.ic_link_on_path
                            } else {
                                R.drawable.ic_link_to_on_path
                            }
                        }
                        PathState.TOOFFPATH -> R.drawable.ic_link_to_off_path
                        PathState.HEADERONPATH -> R.drawable.ic_link_start_on_path
                        PathState.HEADEROFFPATH -> R.drawable.ic_link_start_off_path
                    }
                )
                binding.experimentSeparatorContainer.isVisible = mealSeparator.hasExperiment()
                // When this separator sits at adapter position 1 and the item at position 0 is a
                // TimelineFooterUI, the holder stores that footer's LiveData and passes its states
                // to onFooterChanged. peek reads that item without triggering a page load, unlike
                // getItem.
                if (holder.absoluteAdapterPosition == 1) {
                    (holder.bindingAdapter as? TimelineAdapter)
                        ?.let { (it.peek(0) as? TimelineFooterUI) }
                        ?.let {
                            holder.liveData = it.footerLiveData
                            holder.liveData?.observe(holder.lifecycleOwner) { state ->
                                holder.onFooterChanged(mealSeparator, state)
                            }
                        }
                }
            }
            is TimelineEntryHolder -> {
                val binding = holder.binding
                val meal = getItem(position) as Meal

                // The icon depends on entry type and then subtype. Subtypes not listed fall back
                // to the matching "other" icon: Liquid with Tea gives ic_liquids_tea, while Liquid
                // with Yoga gives ic_liquids_other.
                binding.image.setImageResource(
                    when (meal.entry.type) {
                        EntryType.Food -> TODO()
                        EntryType.Liquid -> when (meal.entry.subType) {
                            EntrySubType.Water -> R.drawable.ic_liquids_water
                            EntrySubType.Coffee -> R.drawable.ic_liquids_coffee
                            EntrySubType.Tea -> R.drawable.ic_liquids_tea
                            EntrySubType.Caffeine -> R.drawable.ic_liquids_caffeine
                            EntrySubType.Soda -> R.drawable.ic_liquids_soda
                            EntrySubType.Alcohol -> R.drawable.ic_liquids_alcohol
                            EntrySubType.Juice -> R.drawable.ic_liquids_juice
                            else -> R.drawable.ic_liquids_other
                        }
                        EntryType.Activity -> when (meal.entry.subType) {
                            EntrySubType.Cardio -> R.drawable.ic_exercise_cardio
                            EntrySubType.Strength -> R.drawable.ic_exercise_strength
                            EntrySubType.Walking -> R.drawable.ic_exercise_walking
                            EntrySubType.Yoga -> R.drawable.ic_exercise_yoga
                            else -> R.drawable.ic_exercise_other
                        }
                        EntryType.Note -> R.drawable.ic_notes
                        EntryType.Feeling -> R.drawable.ic_emotions
                        else -> TODO()
                    }
                )

                // The time uses the same shared formatter as food rows.
                binding.time.text = holder.formatter.formatTime(meal.entry)

                holder.itemView.setOnClickListener { onMealClick(meal) }
            }
            is SummaryViewHolder -> {
                val entry = getItem(position) as TimelineHeaderUI
                // The header item is stored on the holder, and its LiveData states are sent to
                // onHeaderStateChanged until the holder's lifecycleOwner ends.
                holder.summaryState = entry
                entry.liveData?.observe(holder.lifecycleOwner, holder::onHeaderStateChanged)
            }
            is FoodSummaryViewHolder -> {
                val entry = getItem(position) as TimelineFooterUI
                // The footer item is stored on the holder, and its states are observed by a
                // TimelineEntryObserver built from this holder and the compact flag.
                holder.summaryState = entry
                entry.footerLiveData?.observe(
                    holder.lifecycleOwner,
                    app.timeline.TimelineEntryObserver(holder, compact)
                )
            }
        }
    }

    /**
     * After the base class handles recycling, only holders that implement Unbindable are told to
     * unbind. Other holders keep their state until they are bound again.
     */
    override fun onViewRecycled(holder: TimelineViewHolder) {
        super.onViewRecycled(holder)
        if (holder is Unbindable) {
            holder.unbind()
        }
    }
}
