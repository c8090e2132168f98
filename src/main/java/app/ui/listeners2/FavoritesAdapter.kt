/*
 * Shows favourite foods as cards in a RecyclerView and diffs them with FavoriteDiffCallback. On
 * each bind it asks the view model for the item's action, styles the card's stroke and icon button
 * to match, loads the image with Coil and installs fresh click handlers. animateCard shrinks a
 * tapped card, refreshes the card that was last selected as ADD, and applies the new styling once
 * the shrink ends. selectedHolder links these steps and is written only by bindSelection.
 */
package app.ui.listeners2

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.binding.VariantRowBinding
import app.model.FavouriteFood
import app.reminder.dpToPx
import app.ui.listeners.ClickHandler
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import com.melmevio.android.R
import com.melmevio.android.ui.favorites.FavoriteAction
import com.melmevio.android.ui.favorites.FavoritesViewModel

class FavoritesAdapter(val viewModel: FavoritesViewModel, resources: Resources) : ListAdapter<FavouriteFood, FavoriteViewHolder>(
    FavoriteDiffCallback
) {
    /**
     * Last holder bound as ADD, so it can be rebound when another card's action changes.
     */
    var selectedHolder: FavoriteViewHolder? = null

    /**
     * The earlier ADD card is refreshed at once, while this card's styling waits until its 75 ms
     * shrink has finished.
     */
    fun animateCard(holder: FavoriteViewHolder, favoriteAction: FavoriteAction) {
        //handle selected holder
        if(favoriteAction != FavoriteAction.NONE) selectedHolder?.let { notifyItemChanged(it.bindingAdapterPosition) }

        val card = holder.binding.root as MaterialCardView
        card.animate().scaleX(0.9f).scaleY(0.9f).setDuration(75).setInterpolator(AccelerateInterpolator())
            .withEndAction {
                card.animate().scaleX(1f).scaleY(1f).setListener(null).start()
                //bind selection after animation
                bindSelection(holder, favoriteAction)
            }
    }

    /**
     * Maps an action to the stroke colour, the stroke width and the icon button's state. The
     * button is clickable only for DELETE and hidden only for NONE.
     */
    fun bindSelection(holder: FavoriteViewHolder, favoriteAction: FavoriteAction){
        val card = holder.binding.root as MaterialCardView
        val deleteIcon = holder.binding.title as ImageButton
        when (favoriteAction) {
            FavoriteAction.NONE -> {
                card.strokeColor = ContextCompat.getColor(card.context, android.R.color.transparent)
                card.strokeWidth = 0
                deleteIcon.isEnabled = false
                deleteIcon.visibility = View.GONE
            }

            FavoriteAction.ADD -> {
                card.strokeColor = ContextCompat.getColor(card.context, R.color.fav_selected)
                card.strokeWidth = 4.dpToPx()
                deleteIcon.isEnabled = false
                deleteIcon.setImageResource(R.drawable.ic_favorite_selected)
                deleteIcon.visibility = View.VISIBLE
                // Only ADD records the holder; DELETE leaves selectedHolder on the earlier card.
                selectedHolder = holder
            }

            FavoriteAction.DELETE -> {
                card.strokeColor = ContextCompat.getColor(card.context, R.color.fav_delete)
                card.strokeWidth = 4.dpToPx()
                deleteIcon.isEnabled = true
                deleteIcon.setImageResource(R.drawable.ic_favorite_delete)
                deleteIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val favouriteFood = getItem(position)
        // The small URL is preferred. If it is null the large one is used, and if both are null
        // Coil shows the fallback drawable.
        val imageUrl = favouriteFood.urlSmall ?: favouriteFood.urlLarge
        // Every branch of bindSelection resets the stroke and the button, so a recycled holder
        // never keeps the previous item's styling.
        bindSelection(holder, viewModel.actionFor(favouriteFood))
        val imageView = holder.binding.value as ImageView
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context).apply {
            data(imageUrl)
            target(imageView)
            placeholder(R.drawable.ic_favorite_placeholder)
            error(R.drawable.ic_favorite_placeholder)
            fallback(R.drawable.ic_favorite_placeholder)
            crossfade(true)
        }.build()
        imageLoader.enqueue(request)

        val card = holder.binding.root as MaterialCardView
        // Listeners are replaced on every bind so they hold this position's item and holder rather
        // than those of a recycled row.
        card.setOnClickListener(ClickListener(this, favouriteFood, holder))
        card.setOnLongClickListener(LongClickListener(this, favouriteFood, holder))

        (holder.binding.title as ImageButton).setOnClickListener(ClickHandler(this, favouriteFood))
    }

    /**
     * Inflates without attaching, because RecyclerView adds the view itself, then looks up the two
     * required children.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.layout_favorite_item, parent, false)
        // Tracks the lookup in progress so the exception names whichever child was absent: the
        // button is checked first, then the image.
        var missingId = R.id.button
        val button = ViewBindings.findChildViewById<ImageButton>(view, R.id.button)
        if (button != null) {
            missingId = com.yalantis.ucrop.R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(view, com.yalantis.ucrop.R.id.image)
            if (image != null) {
                return FavoriteViewHolder(VariantRowBinding(view as MaterialCardView, button, image))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
