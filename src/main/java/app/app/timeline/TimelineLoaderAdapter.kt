/*
 * Load-state adapter that shows a loader header while paging is loading or has failed, and hides
 * its group once paging is not loading. While the header is visible, it observes the latest entry
 * LiveData with an ExperimentDetailsObserver, but only if the holder's context is a lifecycle
 * owner. Those observers are removed when the holder is recycled.
 */
package app.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import binding.LayoutTimelineLoaderHeaderBinding
import app.model.Entry
import observer.ExperimentDetailsObserver

class TimelineLoaderAdapter(private val latestEntryLiveData: LiveData<Entry?>) : LoadStateAdapter<LoaderBaseHolder>() {
    override fun onBindViewHolder(holder: LoaderBaseHolder, loadState: LoadState) {
        when (holder) {
            is LoaderViewHolder -> {
                when (loadState) {
                    is LoadState.NotLoading -> {
                        holder.viewBinding.loaderGroup.visibility = View.GONE
                    }

                    else -> {
                        holder.viewBinding.loaderGroup.visibility = View.VISIBLE
                        val context = holder.itemView.context
                        // Without a lifecycle owner, no observer is attached and the header only
                        // changes visibility.
                        if (context is LifecycleOwner) {
                            latestEntryLiveData.observe(context, ExperimentDetailsObserver(holder))
                        }
                    }
                }
            }
        }
    }

    /**
     * A LoaderViewHolder is created whatever the load state.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderBaseHolder {
        return LoaderViewHolder(
            LayoutTimelineLoaderHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onViewRecycled(holder: LoaderBaseHolder) {
        super.onViewRecycled(holder)
        (holder.itemView.context as? LifecycleOwner)?.let { context ->
            latestEntryLiveData.removeObservers(context)
        }
    }
}
