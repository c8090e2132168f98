package app.onboarding2

/**
 * One quoted account shown under its star rating: what it says and who it is.
 */
data class AccountInfo(val email: String, val detail: String, val count: Int)
