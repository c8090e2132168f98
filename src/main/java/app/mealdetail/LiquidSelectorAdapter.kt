/*
 * Lists a fixed set of liquid types as icon-and-label rows and marks the row equal to
 * selectedLiquid as selected. onCreateViewHolder inflates each row from VariantRowBinding, and
 * onBindViewHolder fills in its icon, label and selection. When clickable is true, each row gets a
 * ClickHandler that carries its liquid and this adapter. Changing selectedLiquid does not redraw
 * anything by itself; it only shows on rows bound after the change.
 */
package app.mealdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.VariantRowBinding
import app.ui.listeners.ClickHandler
import com.melmevio.android.R
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.shared.firebase.data.ActivitySubType

class LiquidSelectorAdapter(val viewModel: MealDetailViewModel, val clickable: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The order here fixes the row positions: position 0 is Water and position 7 is Other.
     */
    val liquids = arrayOf(
        ActivitySubType.Water,
        ActivitySubType.Coffee,
        ActivitySubType.Tea,
        ActivitySubType.Caffeine,
        ActivitySubType.Soda,
        ActivitySubType.Alcohol,
        ActivitySubType.Juice,
        ActivitySubType.Other
    ).toList()

    /**
     * onBindViewHolder compares each row's liquid to this value by equality; null leaves every row
     * unselected.
     */
    var selectedLiquid: ActivitySubType? = null

    override fun getItemCount(): Int = liquids.size
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as LiquidViewHolder).let { holder ->
            val liquid = liquids[position]
            // Any subtype not listed falls back to the "other" icon, and the label below falls
            // back the same way.
            val resIcon = when (liquid) {
                ActivitySubType.Water -> R.drawable.ic_liquids_water
                ActivitySubType.Coffee -> R.drawable.ic_liquids_coffee
                ActivitySubType.Tea -> R.drawable.ic_liquids_tea
                ActivitySubType.Caffeine -> R.drawable.ic_liquids_caffeine
                ActivitySubType.Soda -> R.drawable.ic_liquids_soda
                ActivitySubType.Alcohol -> R.drawable.ic_liquids_alcohol
                ActivitySubType.Juice -> R.drawable.ic_liquids_juice
                ActivitySubType.Other -> R.drawable.ic_liquids_other
                else -> R.drawable.ic_liquids_other
            }

            val textId = when (liquid) {
                ActivitySubType.Water -> R.string.liquid_water
                ActivitySubType.Coffee -> R.string.liquid_coffee
                ActivitySubType.Tea -> R.string.liquid_tea
                ActivitySubType.Caffeine -> R.string.liquid_caffeine
                ActivitySubType.Soda -> R.string.liquid_soda
                ActivitySubType.Alcohol -> R.string.liquid_alcohol
                ActivitySubType.Juice -> R.string.liquid_juice
                ActivitySubType.Other -> R.string.liquid_other
                else -> R.string.liquid_other
            }

            (holder.binding.value as ImageView).setImageResource(resIcon)
            (holder.binding.title as TextView).setText(textId)
            // This is set on every bind, so a recycled row never keeps the selected state of the
            // item it showed before.
            holder.binding.linearLayout.isSelected = liquid == selectedLiquid

            // clickable is fixed for the adapter's lifetime, so when it is false no row ever gets
            // a listener.
            if (clickable) {
                holder.binding.linearLayout.setOnClickListener(ClickHandler(liquid, this))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = VariantRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiquidViewHolder(binding)
    }
}
