package com.melmevio.android.app.mealdetail.compose

/**
 * Base of a Compose comment screen; see [ComposeDetailFragment].
 */
abstract class ComposeOnlyFragment : ComposeDetailFragment()
