package com.melmevio.shared.analytics

/**
 * Who a share reaches.
 */
enum class ShareAudience(val value: String) {
    /**
     * Callers needing text should read value, whose casing differs from the constant names.
     */
    FRIENDS("friends"),
    COACH_CLIENT("coachClient"),
    CLIENT_COACH("clientCoach");
}
