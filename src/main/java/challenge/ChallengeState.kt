package challenge

import android.net.Uri

/**
 * State of the add screen before a challenge is loaded; imageUri is the picked background, if any.
 */
open class ChallengeState(val imageUri: Uri?) : ChallengeUiEvent
