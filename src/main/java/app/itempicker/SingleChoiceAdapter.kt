package app.itempicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComposeOnlyBinding
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * One row per entry. Each row's checked state follows currentValue for as long as lifecycleOwner
 * is alive.
 */
class SingleChoiceAdapter(
    val entries: Array<String>,
    val currentValue: LiveData<String?>,
    val lifecycleOwner: LifecycleOwner,
    val onItemSelected: (String) -> Unit,
) : RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder>() {
    class SingleChoiceViewHolder(val binding: ComposeOnlyBinding) :
        RecyclerView.ViewHolder(binding.asConstraintLayout())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = SingleChoiceViewHolder(
        ComposeOnlyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    override fun getItemCount() = entries.size

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(
        holder: SingleChoiceViewHolder,
        position: Int,
    ) {
        // The binding's secondView must be a MaterialCheckBox, or this cast throws.
        holder.binding.secondView.let { it as MaterialCheckBox }.text =
            entries[position]
        // The listener and the observer both capture the position at bind time, not at click time.
        holder.itemView.setOnClickListener(
            ItemClickListener(
                this,
                position,
            ),
        )
        currentValue.observe(
            lifecycleOwner,
            HolderCheckedObserver(
                holder,
                this,
                position,
            ),
        )
    }
}
