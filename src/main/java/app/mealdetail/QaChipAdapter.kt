/*
 * Binds question cards, each a QA paired with a map from answer id to a selected flag, and fills
 * each card's chip container with the answers sorted by sequence. In multi-select mode only the
 * selected answers become chips, and a card with none selected shows its empty view instead.
 * Otherwise every answer becomes a chip showing its selection state. Chips use the emoji layout
 * only when every answer is emoji-only, and clicks go to a ClickListener only when the adapter is
 * clickable.
 */
package app.mealdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.chip.Chip
import com.melmevio.android.R
import app.binding.ItemCardBinding
import com.melmevio.android.databinding.LayoutQaCardBinding
import app.binding.QaChipTextBinding
import app.ui.listeners2.ClickListener
import app.model.QA

class QaChipAdapter(
    private val multiSelect: Boolean,
    private val clickable: Boolean,
    val onChipChanged: (entryId: String, questionId: String, answerId: String, answerName: String, isSelected: Boolean) -> Unit
) : ListAdapter<Pair<QA, Map<String, Boolean>>, QaViewHolder>(EntryDiffCallback) {

    /**
     * Assigned in onCreateViewHolder, so wobbleAnimation must not be read before the first holder
     * is created, or lateinit access throws.
     */
    lateinit var context: Context

    /**
     * Loaded once, from whichever context is set on first access.
     */
    val wobbleAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.wobble)
    }

    override fun onBindViewHolder(holder: QaViewHolder, position: Int) {
        val item = getItem(position)
        val selectedChips = item.second

        with(holder.binding) {
            this.title.text = item.first.title

            if (multiSelect) {
                // This is also true for an empty map. For example, {a=false} hides the chips, and
                // the early return skips rebuilding them.
                if (selectedChips.values.none { it }) {
                    chipContainer.isVisible = false
                    empty.isVisible = true
                    return
                }
            }

            empty.isVisible = false
            // A recycled holder may come from a card that hid its chips.
            chipContainer.isVisible = true

            val container = chipContainer

            // Holders are recycled, so chips from an earlier bind must be removed or they would
            // pile up.
            if (container.childCount != 0) {container.removeAllViews()}

            // One text-only answer switches the whole card to text chips, and an empty element
            // list counts as all emoji.
            val isEmoji = item.first.elements.all { element ->
                element.isOnlyEmoji
            }

            val currentList = if (!multiSelect) {
                item.first.elements
            } else {
                // Ids missing from the map count as unselected, so they are left out.
                item.first.elements.filter { element -> selectedChips[element.id] == true }
            }

            val sortedList = currentList.sortedWith(SortOrderComparator())

            for (element in sortedList) {
                val chip = if (isEmoji) {
                    val inflater = LayoutInflater.from(holder.itemView.context)
                    // This is inflated unattached and then added by hand, while the text binding
                    // below attaches itself on inflate.
                    val view = inflater.inflate(R.layout.layout_qa_chip_emoji, container, false)
                    container.addView(view)
                    view as Chip
                    view.text = element.name
                    view.isSelected = runCatching { selectedChips.getOrDefault(element.id, false) }.getOrDefault(false)
                    view
                } else {
                    val binding = QaChipTextBinding.inflate(LayoutInflater.from(holder.itemView.context), container, true)
                    binding.chip.text =  element.name
                    val chip = binding.chip
                    chip.isSelected = runCatching { selectedChips.getOrDefault(element.id, false) }.getOrDefault(false)
                    chip
                }

                if (clickable) {
                    // ClickListener gets the adapter, the whole card item and this chip's element.
                    chip.setOnClickListener(ClickListener(this@QaChipAdapter, item, element))
                }else {
                    chip.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QaViewHolder {
        // Overwritten on every holder creation with the parent's context.
        context = parent.context

        return QaViewHolder(LayoutQaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
