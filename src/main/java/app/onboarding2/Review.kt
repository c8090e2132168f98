package app.onboarding2

import androidx.annotation.StringRes

/**
 * One review shown on the paywall, as string resources.
 */
data class Review(@StringRes val primaryText: Int, @StringRes val secondaryText: Int)
