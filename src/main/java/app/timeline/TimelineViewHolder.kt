/*
 * Sealed base for timeline holders, so its subclasses must stay in this package.
 */
package app.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class TimelineViewHolder(view: View) : RecyclerView.ViewHolder(view)
