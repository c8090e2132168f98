/*
 * AvatarState case holding an optional avatar URL and premium data.
 */
package app.friends.ui

import app.model.UserPremiumData

data class Normal(val avatarUrl: String?, val premiumData: UserPremiumData) : AvatarState
