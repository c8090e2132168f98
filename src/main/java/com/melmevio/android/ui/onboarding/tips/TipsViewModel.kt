/*
 * Holds the tips view state, which starts at NoArgsDirections, for TipsFragment.
 */
package com.melmevio.android.ui.onboarding.tips

import base.BaseViewModel
import app.ui.tips.NavDirectionsBase
import app.ui.tips.NoArgsDirections

class TipsViewModel : BaseViewModel<NavDirectionsBase>(NoArgsDirections)
