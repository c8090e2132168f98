/*
 * Holds a QA card's binding so binding code reaches its title, chips and empty view.
 */
package app.mealdetail

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding
import com.melmevio.android.databinding.LayoutQaCardBinding

class QaViewHolder(val binding: LayoutQaCardBinding) : RecyclerView.ViewHolder(binding.root) {
}
