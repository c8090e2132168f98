/*
 * Sealed base type that limits which holders the loader adapter binds.
 */
package app.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class LoaderBaseHolder(view: View) : RecyclerView.ViewHolder(view)
