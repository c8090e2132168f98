package app.mealdetail.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon
import app.ui.theme.AppColors
import kotlin.Function3
import kotlin.jvm.internal.Lambda
import w1.i_2

internal class NavIconContent(private val `$navIcon`: NavButtonHolder) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, int: Int) {
        var flags = int
        // If the 0xe bits carry no state for scope, they record 4 when scope changed and 2 when it
        // did not.
        if ((flags and 0xe) == 0) {
            flags = flags or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped only when the masked flags report nothing changed and the composer
        // allows skipping.
        if (((flags and 0x5B) xor 0x12) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // An exhaustive when over NavButtonIcon, so a new enum value needs a label here or this
        // will not compile.
        val labelRes = when (`$navIcon`.navButtonIcon) {
            NavButtonIcon.BACK -> com.melmevio.android.R.string.common_back
            NavButtonIcon.CLOSE -> com.melmevio.android.R.string.close
        }

        Text(
            i_2.c0(labelRes, composer),
            scope.align(Modifier, Alignment.Top),
            AppColors.buttonTextColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            null,
            composer,
            384,
            0,
            65528
        )
    }
}
