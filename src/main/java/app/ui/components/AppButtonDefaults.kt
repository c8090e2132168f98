/*
 * Central style values for the material3 buttons: zero elevation in every state except a pressed
 * value the caller may pass, a pill shape, and the clickable colour with white content.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melmevio.android.R

/**
 * The flat, fully rounded look of app.ui.Button for the material3 buttons.
 */
object AppButtonDefaults {
    val ContentPadding: PaddingValues = ButtonDefaults.ContentPadding

    /**
     * Only the pressed elevation can be set, and its default is 0 dp, so by default the button
     * never lifts.
     */
    @Composable
    fun elevation(pressedElevation: Dp = 0.dp): ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = pressedElevation,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp,
        disabledElevation = 0.dp,
    )

    /**
     * RoundedCornerShape(50) means 50 percent of the smaller side, so the ends are full
     * semicircles at any size.
     */
    fun shape(): Shape = RoundedCornerShape(50)

    /**
     * colorResource reads the current resources, which is why colors() must be composable while
     * shape() need not be.
     */
    @Composable
    fun colors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.clickable),
        contentColor = Color.White,
    )
}
