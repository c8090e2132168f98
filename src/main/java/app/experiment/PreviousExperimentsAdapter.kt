/*
 * Binds past experiment items into list rows. Each row shows the title, the duration and a percent
 * label, with a progress bar sized to that percent. Premium-disabled items get a badge in place of
 * the forward arrow. A tap on the row passes its item to onItemClick, and ListAdapter diffs
 * updates with ExperimentListDiffCallback.
 */
package app.experiment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter

import com.melmevio.android.R

import app.batch.PreviousExperimentUIItem
import app.ui.listeners.ClickHandler
import com.melmevio.android.databinding.LayoutPreviousExperimentItemBinding

class PreviousExperimentsAdapter(
    val onItemClick: (PreviousExperimentUIItem) -> Unit
) : ListAdapter<PreviousExperimentUIItem, BindingViewHolder>(ExperimentListDiffCallback) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            title.text = item.title
            subTitle.text = item.duration
            onPathPercent.text = "${item.percent}%"

            // Only exactly 100 gets the fully rounded background; any other percent uses the
            // start-rounded one. The bar's width fraction on the next line is percent / 100, so 45
            // gives 0.45.
            val resId = if (item.percent == 100) R.drawable.bg_progress_rounded_all else R.drawable.bg_progress_rounded_start
            progressBar.setBackgroundResource(resId)
            (progressBar.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintPercentWidth = item.percent / 100f

            // The listener is reset on every bind and captures the current item, so a recycled
            // holder reports the item it now shows.
            root.setOnClickListener { onItemClick(item) }

            // items disabled by premium show the premium badge instead of the forward arrow
            if (!item.isDisabledPremium) {
                // Both branches set the end drawable, so a recycled row never keeps the other
                // state's icon.
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_forward_16, 0)
            } else {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_old_premium, 0)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return BindingViewHolder(LayoutPreviousExperimentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
