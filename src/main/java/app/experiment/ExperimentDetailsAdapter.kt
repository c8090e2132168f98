/*
 * Shows an experiment's details as one RecyclerView list whose first row is a header and whose
 * later rows are meal photos. ListAdapter diffs each submitted list with
 * ExperimentDetailsDiffCallback. getItemViewType picks the row kind from the position,
 * onCreateViewHolder inflates and wires the matching binding, and onBindViewHolder fills it from
 * currentList.
 */
package app.experiment

import android.content.res.ColorStateList
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.melmevio.android.R
import com.melmevio.android.ui.experiment.ExperimentDetailsViewModel
import app.binding.VariantRowBinding
import app.binding.SettingsPanelBinding
import com.melmevio.android.databinding.LayoutExperimentDetailsHeaderBinding
import com.melmevio.android.databinding.LayoutExperimentMealItemBinding
import app.obriren.EditorActionListener

class ExperimentDetailsAdapter(
    val viewModel: ExperimentDetailsViewModel,
    val cornerRadius: Float
) : ListAdapter<ExperimentDetailsItem, BaseViewHolder>(ExperimentDetailsDiffCallback) {

    /**
     * Any viewType other than VIEW_TYPE_HEADER yields a PhotoViewHolder. Listeners attached here
     * stay with the holder across every later rebind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            VIEW_TYPE_HEADER -> ExperimentHeaderViewHolder(
                LayoutExperimentDetailsHeaderBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )
            ).apply {
                // When editText is null, the goal field gets no keyboard setup. The flags are set
                // raw next to IME_ACTION_DONE, so the goal can wrap over several lines and start
                // sentences with a capital while the keyboard still offers Done.
                binding.goal.editText?.apply {
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                    setOnEditorActionListener(EditorActionListener(this@ExperimentDetailsAdapter, this))
                }
                // The end button's listener is made once per holder with code 0, while the
                // experiment name gets a new listener with code 1 on every bind.
                binding.buttonEndExperiment.setOnClickListener(
                    ExperimentDetailsClickListener(this@ExperimentDetailsAdapter, 0)
                )
            }
            else -> PhotoViewHolder(
                LayoutExperimentMealItemBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )
            )
        }

    /**
     * The type depends only on position, so the list [header, meal, meal] gives the types 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_MEAL

    /**
     * Each branch casts the item with as?, so an item of the other kind at that position binds
     * nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is ExperimentHeaderViewHolder -> (currentList[position] as? ExperimentDetailsHeaderItem)?.let { headerItem ->
                if (headerItem.readOnly) {
                    // Read-only mode hides the avatar and the end button, and disables the goal
                    // input with its text recoloured to text_dark.
                    holder.binding.apply {
                        avatar.isVisible = false
                        editGoalInput.apply {
                            isEnabled = false
                            setTextColor(
                                ResourcesCompat.getColor(
                                    /* res = */ context.resources,
                                    /* id = */ R.color.text_dark,
                                    /* theme = */ null
                                )
                            )
                        }
                        buttonEndExperiment.isVisible = false
                    }
                }
                // The avatar loads only while it is visible, so a read-only header, whose avatar
                // was just hidden, makes no request. A null URL sets the placeholder directly;
                // otherwise Coil crossfades in a circle-cropped image over that placeholder.
                if (holder.binding.avatar.isVisible) {
                    headerItem.avatarUrl?.let { avatarUrl ->
                        holder.binding.avatar.load(avatarUrl) {
                            crossfade(true)
                            placeholder(R.drawable.ic_profile_avatar_placeholder)
                            transformations(CircleCropTransformation())
                        }
                    } ?: holder.binding.avatar.setImageResource(R.drawable.ic_profile_avatar_placeholder)
                }

                // The EDITABLE buffer lets the user keep typing into the rebound goal.
                holder.binding.editGoalInput.setText(headerItem.goal, TextView.BufferType.EDITABLE)
                holder.binding.currentExperimentName.text = headerItem.experimentName
                holder.binding.currentExperimentName.setOnClickListener(
                    ExperimentDetailsClickListener(
                        this, 1
                    )
                )
                holder.binding.currentExperimentStarted.text = headerItem.startedTitle
                holder.binding.onPathPercentage.text = headerItem.onPathMeals
                // The Int count is turned into text here, while onPathMeals arrives already
                // formatted.
                holder.binding.allMealsCount.text = headerItem.allMeals.toString()
            }
            is PhotoViewHolder -> (currentList[position] as? ExperimentDetailsMealItem)?.let { mealItem ->
                holder.binding.image.load(mealItem.url) {
                    crossfade(true)
                    placeholder(R.drawable.ic_food_entry_placeholder)
                    transformations(
                        RoundedCornersTransformation(
                            topLeft = cornerRadius,
                            topRight = cornerRadius,
                            bottomLeft = cornerRadius,
                            bottomRight = cornerRadius
                        )
                    )
                }
                // The dot is tinted orange_ate for an on-path meal and error otherwise, and this
                // replaces any tint left from the holder's previous item.
                holder.binding.dot.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        if (mealItem.isOnPath) R.color.orange_ate else R.color.error
                    )
                )
            }
        }
    }

    /**
     * Row-kind codes from getItemViewType; only the header code is tested when holders are
     * created.
     */
    private companion object {
        const val VIEW_TYPE_HEADER: Int = 0
        const val VIEW_TYPE_MEAL: Int = 1
    }
}
