/*
 * Holds one row's binding; the root view must be a MaterialCardView, or the cast throws during
 * construction.
 */
package app.ui.listeners2

import androidx.recyclerview.widget.RecyclerView
import app.binding.VariantRowBinding
import com.google.android.material.card.MaterialCardView

class FavoriteViewHolder(val binding: VariantRowBinding) :
    RecyclerView.ViewHolder(binding.root as MaterialCardView)
