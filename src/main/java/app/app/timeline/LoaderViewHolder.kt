/*
 * Wraps the loader header binding and exposes it for the adapter's visibility changes.
 */
package app.timeline

import binding.LayoutTimelineLoaderHeaderBinding

class LoaderViewHolder(val viewBinding: LayoutTimelineLoaderHeaderBinding) : LoaderBaseHolder(viewBinding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
