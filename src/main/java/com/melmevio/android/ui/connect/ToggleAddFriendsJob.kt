package com.melmevio.android.ui.connect

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

class ToggleAddFriendsJob(private val sheet: SystemUiController) {

    suspend operator fun invoke() {
        // Same color for the navigation bar and, with dark icons, for the status bar
        val d = Color.White
        sheet.setNavigationBarColor(d)
        sheet.setStatusBarColor(d, darkIcons = true)
    }
}
