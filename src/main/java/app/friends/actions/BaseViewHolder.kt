/*
 * Base view holder type; being sealed, its subclasses share this module.
 */
package app.friends.actions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
