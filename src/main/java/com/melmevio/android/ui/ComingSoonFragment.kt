/*
 * Shows a placeholder screen whose toolbar title comes from a string resource passed as a
 * navigation argument, with the toolbar's back button navigating up. After the view is created, it
 * attaches an InsetsHandler as the view's window insets listener. On every resume, it switches the
 * status bar to dark icons.
 */
package com.melmevio.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.MaterialToolbar
import comingsoon.ComingSoonFragmentArgs
import comingsoon.InsetsHandler
import com.melmevio.android.R

class ComingSoonFragment : Fragment() {

  val navArgs by navArgs<ComingSoonFragmentArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_coming_soon, container, false).apply {
      // The safe call skips setting the title and the back action if the inflated layout has no
      // toolbar with this id.
      findViewById<MaterialToolbar>(R.id.toolbar)?.run {
        // The titleRes argument is a string resource id, so it is resolved to text here before
        // being set as the title.
        title = getString(navArgs.titleRes)
        setNavigationOnClickListener { findNavController().navigateUp() }
      }
    }
  }

  // Switch the status bar to light appearance on resume when it is not already
  override fun onResume() {
    super.onResume()
    // Access the window through the activity
    val window = activity?.window ?: return
    // If the fragment is no longer attached to an activity, or has no view, this returns early and
    // the status bar is left unchanged.
    val insetsController = WindowInsetsControllerCompat(window, view ?: return)

    // Use dark status bar icons
    if (!insetsController.isAppearanceLightStatusBars) {
      insetsController.isAppearanceLightStatusBars = true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ViewCompat.setOnApplyWindowInsetsListener(view, InsetsHandler(view))
  }

  companion object { const val DEFAULT_INDEX = 0 }
}
