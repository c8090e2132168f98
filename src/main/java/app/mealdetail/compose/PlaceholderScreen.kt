/*
 * Draws a full-screen loading overlay: a tinted backdrop with a centered, rounded dark square and
 * a white spinner on top of it.
 */
package app.mealdetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PlaceholderScreen() {
    // Fills the whole parent and centers both children.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xB2FFFFFF)),
        contentAlignment = Alignment.Center,
    ) {
        // A Box draws its children in order, so this 92dp square sits beneath the 48dp spinner and
        // frames it.
        Box(
            modifier = Modifier
                .size(92.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xCC333333))
        )
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
    }
}
