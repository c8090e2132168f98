/*
 * Draws the label of a navigation button as text inside a Row. The label is picked from the
 * holder's navButtonIcon: BACK shows the common_back string and CLOSE shows the close string. The
 * text uses the button text colour and is aligned to the top of the row.
 */
package app.mealdetail.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon
import app.ui.theme.AppColors
import kotlin.Function3
import kotlin.jvm.internal.Lambda

internal class NavIconContent(private val `$navIcon`: NavButtonHolder) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // This is a when expression over the enum, so it must stay exhaustive; a new NavButtonIcon
        // value will not compile until it gets a string here.
        val labelRes = when (`$navIcon`.navButtonIcon) {
            NavButtonIcon.BACK -> com.melmevio.android.R.string.common_back
            NavButtonIcon.CLOSE -> com.melmevio.android.R.string.close
        }

        with(scope) {
            // No style argument is passed, so the default text style applies; the label wraps with
            // no line limit.
            Text(
                stringResource(labelRes),
                Modifier.align(Alignment.Top),
                AppColors.buttonTextColor,
                TextUnit.Unspecified,
                null,
                null,
                null,
                TextUnit.Unspecified,
                null,
                null,
                TextUnit.Unspecified,
                TextOverflow.Clip,
                true,
                Int.MAX_VALUE,
                1,
                null,
            )
        }
    }
}
