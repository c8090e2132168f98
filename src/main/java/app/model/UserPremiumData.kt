/*
 * Holds a user's premium and account details. Every field has a default, so a no-argument instance
 * describes a free normal user with no codes or links.
 */
package app.model

import com.melmevio.shared.firebase.data.AccountType
import com.melmevio.shared.firebase.data.SubscriptionType

data class UserPremiumData(
    val isPremium: Boolean = false,
    val accountType: AccountType = AccountType.NormalUser,
    val subscriptionType: SubscriptionType = SubscriptionType.Free,
    val friendCode: String? = null,
    val friendLink: String? = null,
    val profileShareCode: String? = null,
    val coachCode: String? = null,
    val coachLink: String? = null,
    val orgId: String? = null
)
