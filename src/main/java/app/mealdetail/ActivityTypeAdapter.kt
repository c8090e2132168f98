/*
 * Shows a fixed list of five activity subtypes as rows, each with an icon and a label picked by a
 * when over the subtype, and marks the row equal to selectedType as selected. Rows are inflated
 * from VariantRowBinding and held in LiquidViewHolder. A click handler carrying the row's subtype
 * and this adapter is attached only when isEditable is true.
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

class ActivityTypeAdapter(
    val viewModel: MealDetailViewModel,
    private val isEditable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The order here fixes each row's position: position 2 binds Walking, and getItemCount returns
     * 5.
     */
    val types = listOf(
        ActivitySubType.Cardio,
        ActivitySubType.Strength,
        ActivitySubType.Walking,
        ActivitySubType.Yoga,
        ActivitySubType.Other
    )
    /**
     * Null leaves every row unselected; it is read only while binding, so rows show a changed
     * value only once they are bound again.
     */
    var selectedType: ActivitySubType? = null

    override fun getItemCount(): Int = types.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val liquidType = types[position]
        with(holder as LiquidViewHolder) {
            // Subtypes not matched above, Other included, fall to the else branch and get the
            // other icon; the label below works the same way.
            val imageRes = when (liquidType) {
                ActivitySubType.Cardio -> R.drawable.ic_exercise_cardio
                ActivitySubType.Strength -> R.drawable.ic_exercise_strength
                ActivitySubType.Walking -> R.drawable.ic_exercise_walking
                ActivitySubType.Yoga -> R.drawable.ic_exercise_yoga
                else -> R.drawable.ic_exercise_other
            }
            val labelRes = when (liquidType) {
                ActivitySubType.Cardio -> R.string.activity_cardio
                ActivitySubType.Strength -> R.string.activity_strength
                ActivitySubType.Walking -> R.string.activity_walking
                ActivitySubType.Yoga -> R.string.activity_yoga
                else -> R.string.activity_other
            }
            (binding.value as ImageView).setImageResource(imageRes)
            (binding.title as TextView).setText(labelRes)
            binding.linearLayout.isSelected = liquidType == selectedType
            // When isEditable is false, no listener is set here.
            if (isEditable) binding.linearLayout.setOnClickListener(
                ClickHandler(
                    liquidType,
                    this@ActivityTypeAdapter
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = VariantRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // viewType is ignored, so every row gets this same holder.
        return LiquidViewHolder(binding)
    }
}
