/*
 * Common view holder type; subclasses draw one ChatItem into their view in bind.
 */
package app.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.ChatItem

abstract class BaseMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ChatItem)
}
