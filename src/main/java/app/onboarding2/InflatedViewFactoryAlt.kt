/*
 * Builds the AndroidView factory that inflates the full page loader and returns its root view.
 */
package app.onboarding2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.FullPageLoaderBinding

/** Inflates [FullPageLoaderBinding] with visibility set to VISIBLE. */
internal val InflatedViewFactoryAlt = { context: Context ->
    FullPageLoaderBinding.inflate(LayoutInflater.from(context)).root.apply {
        // Forced visible whatever visibility the layout declares.
        visibility = View.VISIBLE
    }
}
