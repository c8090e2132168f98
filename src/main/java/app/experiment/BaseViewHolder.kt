/*
 * Sealed holder type shared by the experiment header and meal photo rows.
 */
package app.experiment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
