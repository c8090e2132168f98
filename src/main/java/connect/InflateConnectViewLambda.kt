package connect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.FullPageLoaderBinding

/**
 * Inflates the full-page loader layout and returns its root view, made visible.
 */
internal object InflateConnectViewLambda : Function1<Context, View> {
    override fun invoke(context: Context): View {
        // Inflated with no parent, so its size comes from the AndroidView modifier that hosts it.
        val binding = FullPageLoaderBinding.inflate(LayoutInflater.from(context))
        // Set explicitly, so the root shows whatever visibility the layout file declares.
        binding.root.visibility = View.VISIBLE
        return binding.root
    }
}
