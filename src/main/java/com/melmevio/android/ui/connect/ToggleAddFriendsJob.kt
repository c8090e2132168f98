package com.melmevio.android.ui.connect

class ToggleAddFriendsJob(private val sheet: x9.c_2) {

    suspend operator fun invoke() {
        // Same color for the navigation bar and, with dark icons, for the status bar
        val d = w1.s_2.d
        x9.b_2.b(sheet, d, false, false, null, 14, null)
        x9.b_2.c(sheet, d, true, null, 4, null)
    }
}
