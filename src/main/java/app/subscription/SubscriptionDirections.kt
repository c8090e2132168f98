/*
 * Navigation directions with a single argument-free action; the private constructor leaves only
 * the companion factory.
 */
package app.subscription

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmevio.android.R

class SubscriptionDirections private constructor() {
  companion object {
    fun actionSubscriptionListingFragmentToSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscriptionListingFragment_to_signUpFragment)
  }
}
