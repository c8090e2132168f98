/*
 * Holds a user's name, note, meal counts and sign-up details, with defaults for most fields that
 * are computed each time an instance is created.
 */
package app.model

import app.di2.EntryUtils
import app.mealdetail.compose.FirebaseMappers
import com.melmevio.shared.firebase.data.SignUpMethod
import java.time.LocalDateTime

/**
 * termsOfServiceAccepted defaults to the resolved signedUnixDate, so both hold one timestamp
 * unless set apart; notificationsListLastSeenDate defaults to LocalDateTime.MIN.
 */
data class UserMeta(
    val name: String,
    val note: String,
    val numberOfOnPathMeals: Int = 0,
    val numberOfOffPathMeals: Int = 0,
    val housekeeping: Int = 15,
    val housekeepingApp: Long = EntryUtils.housekeepingAppMask(),
    val signedUnixDate: LocalDateTime = FirebaseMappers.utcNow(),
    val termsOfServiceAccepted: LocalDateTime = signedUnixDate,
    val qaVersion: Long? = null,
    val onboardingType: Int,
    val signUpType: SignUpMethod,
    val notificationsListLastSeenDate: LocalDateTime = LocalDateTime.MIN,
)
