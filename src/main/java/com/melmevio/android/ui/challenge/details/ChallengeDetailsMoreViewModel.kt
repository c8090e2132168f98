/*
 * Starts the details screen in Loaded, so it is ready without any loading step.
 */
package com.melmevio.android.ui.challenge.details

import challengedetails.ChallengeDetailsMoreUiState
import challengedetails.Loaded
import base.BaseViewModel

class ChallengeDetailsMoreViewModel : BaseViewModel<ChallengeDetailsMoreUiState>(Loaded)
