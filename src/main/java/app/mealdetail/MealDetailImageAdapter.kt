/*
 * Shows meal images as list rows, loading each picture with Coil and sending row taps to the view
 * model. Items arrive through ListAdapter submissions and are diffed with ImageItemDiffCallback.
 * The editable flag is fixed at construction. It decides whether rows offer delete, path toggle
 * and favorite actions or show the path icon as read-only.
 */
package app.mealdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.LayoutMealDetailImageBinding
import app.model.FoodEntry
import coil.load
import com.melmevio.android.R
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.shared.firebase.data.PathType

internal class MealDetailImageAdapter(
    val viewModel: MealDetailViewModel,
    private val editable: Boolean
) : ListAdapter<FoodEntry, ImageViewHolder>(ImageItemDiffCallback) {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.image.apply {
            // A large URL that is empty or whitespace falls back to the small URL.
            val url = if (item.urlLarge.isBlank()) item.urlSmall else item.urlLarge
            load(url) {
                crossfade(true)
                placeholder(R.drawable.ic_food_entry_placeholder)
            }
        }

        // On/off path indicator icon
        holder.binding.onOffPathButton.setImageResource(when (item.pathType) {
            // UNKNOWN has no icon of its own and uses the on-path one.
            PathType.UNKNOWN -> R.drawable.ic_on_path_button
            PathType.OFF -> R.drawable.ic_off_path_button
            PathType.ON -> R.drawable.ic_on_path_button
        })

        // Both branches set visibility and enabled state explicitly, because a recycled holder
        // keeps the previous row's settings.
        if (editable) {
            holder.binding.apply {
                deleteButton.visibility = View.VISIBLE
                deleteButton.isEnabled = true
                onOffPathButton.visibility = View.VISIBLE
                onOffPathButton.isEnabled = true
                favoriteButton.visibility = View.VISIBLE
                favoriteButton.isEnabled = true

                // Each listener captures the item bound at this position and is replaced on the
                // next bind.
                deleteButton.setOnClickListener { viewModel.onDeleteImagePressed(item) }
                onOffPathButton.setOnClickListener { viewModel.onPathButtonPressed(item) }
                favoriteButton.setOnClickListener { viewModel.onFavoritePressed(item) }
            }

        } else {
            // Delete is INVISIBLE, so it keeps its space, and favorite is GONE, so it collapses.
            // The path icon stays visible only as a status indicator.
            holder.binding.apply {
                deleteButton.visibility = View.INVISIBLE
                deleteButton.isEnabled = false
                onOffPathButton.visibility = View.VISIBLE
                onOffPathButton.isEnabled = false
                favoriteButton.visibility = View.GONE
                favoriteButton.isEnabled = false
            }
        }
    }

    /**
     * The row is not attached to the parent here, because RecyclerView attaches it itself.
     * viewType is ignored because all rows share one layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = ImageViewHolder(
        LayoutMealDetailImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
