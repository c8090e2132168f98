/*
 * Carries the edit screen's single navigation argument, a non-null challenge id. fromBundle
 * rebuilds it from a Bundle and refuses a missing or null id. Equality, hashing and the text form
 * all depend on that id alone.
 */
package challenge

import android.os.Bundle
import androidx.navigation.NavArgs

class ChallengeEditFragmentArgs(
  public val challengeId: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChallengeEditFragmentArgs) return false

    other as ChallengeEditFragmentArgs

    if (challengeId != other.challengeId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = challengeId.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChallengeEditFragmentArgs(challengeId=$challengeId)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChallengeEditFragmentArgs {
      // The loader is set before the first read, because a Bundle uses it when it unpacks stored
      // values.
      bundle.classLoader = ChallengeEditFragmentArgs::class.java.classLoader
      val challengeId : String?
      if (bundle.containsKey("challengeId")) {
        challengeId = bundle.getString("challengeId")
        if (challengeId == null) {
          throw IllegalArgumentException("Argument \"challengeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"challengeId\" is missing and does not have an android:defaultValue")
      }
      return ChallengeEditFragmentArgs(challengeId)
    }
  }
}
