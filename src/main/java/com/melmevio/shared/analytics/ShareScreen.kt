package com.melmevio.shared.analytics

/**
 * Screen a share originated from.
 */
enum class ShareScreen(val value: String) {
    /**
     * value holds camel-case text, so it does not match the constant names.
     */
    FEED("feed"),
    ENTRY_DETAIL("entryDetail"),
    COMMENT_PAGE("commentPage"),
    CHAT("chat"),
}
