/*
 * Builds a view from a context by inflating the full-page loader binding without a parent, makes
 * its root visible, and returns that root.
 */
package app.onboarding2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.FullPageLoaderBinding

object ViewInflater : (Context) -> View {
    override fun invoke(context: Context): View {
        val binding = FullPageLoaderBinding.inflate(LayoutInflater.from(context))
        binding.root.apply { visibility = View.VISIBLE }
        return binding.root
    }
}
