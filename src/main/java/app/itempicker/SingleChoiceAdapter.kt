/*
 * Shows a fixed array of strings as checkbox rows and ties their checked state to a shared
 * currentValue LiveData. Each bind sets the row's label, attaches an ItemClickListener built from
 * the adapter and position, and registers a HolderCheckedObserver on currentValue under
 * lifecycleOwner.
 */
package app.itempicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComposeOnlyBinding
import com.melmevio.android.databinding.LayoutSingleChoiceItemBinding
import com.google.android.material.checkbox.MaterialCheckBox

class SingleChoiceAdapter(
    val entries: Array<String>,
    val currentValue: LiveData<String>,
    val lifecycleOwner: LifecycleOwner,
    val onItemSelected: (String) -> Unit,
) : RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder>() {
    class SingleChoiceViewHolder(val binding: LayoutSingleChoiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The observer this holder last registered, kept so that a later bind can detach it; null
         * before the first bind.
         */
        var checkedObserver: Observer<in String>? = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = SingleChoiceViewHolder(
        LayoutSingleChoiceItemBinding.inflate(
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
        holder.binding.checkBox.text =
            entries[position]
        holder.itemView.setOnClickListener(
            ItemClickListener(
                this,
                position,
            ),
        )
        // Holders are reused for other positions, so the previous observer is removed first;
        // otherwise stale observers would keep reacting for old positions and pile up on
        // currentValue.
        holder.checkedObserver?.let { currentValue.removeObserver(it) }
        val observer =
            HolderCheckedObserver(
                holder,
                this,
                position,
            )
        holder.checkedObserver = observer
        // Registered under lifecycleOwner, so LiveData drops this observer once that owner is
        // destroyed.
        currentValue.observe(
            lifecycleOwner,
            observer,
        )
    }
}
