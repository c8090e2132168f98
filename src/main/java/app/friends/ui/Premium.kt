/*
 * AvatarState case with the same avatar URL and premium fields as Normal.
 */
package app.friends.ui

import app.model.UserPremiumData

data class Premium(val avatarUrl: String?, val premiumData: UserPremiumData) : AvatarState
