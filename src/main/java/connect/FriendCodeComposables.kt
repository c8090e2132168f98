/*
 * Holds two composable slot lambdas: one shows a fixed code string, the other fills a button's row
 * with a share icon, a 12 dp gap and an upper-cased share label. Each field only calls the nested
 * object of the matching name, so a caller passes the field wherever content is expected.
 */
package connect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmevio.android.R
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors

internal object FriendCodeComposables {
    var `lambda-1`: @Composable () -> Unit = { friendCodeSampleLambda() }
    var `lambda-3`: @Composable RowScope.() -> Unit = { shareButtonLambda(this) }

    object friendCodeSampleLambda {
        @Composable
        operator fun invoke() {
            // The positional arguments leave font size, style, weight, family, letter spacing,
            // decoration, alignment and line height unset, so headlineLarge supplies them. Only
            // the color is set here, to primaryText.
            Text(
                "ABCD-1234",
                Modifier,
                AppColors.primaryText,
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
                style = MaterialTheme.typography.headlineLarge,
            )
        }
    }

    object shareButtonLambda {
        @Composable
        operator fun invoke(`$this$Button`: RowScope) {
            val localIcShare = painterResource(R.drawable.ic_share)
            // The icon tint and the label color both use this one error color.
            val colorError = AppColors.error

            // requiredHeight fixes the icon at 18 dp even when the row's height constraints
            // differ.
            Icon(
                localIcShare,
                null,
                Modifier.requiredHeight(18f.dp),
                colorError,
            )
            Spacer(Modifier.size(12f.dp))
            // The with block puts the row scope in reach, so align(Alignment.Top) can resolve for
            // the label.
            with(`$this$Button`) {
                // Locale.ROOT keeps the upper-casing independent of the device locale. The 14.sp
                // size overrides bodySmall's size, while bodySmall's other values still apply.
                Text(
                    stringResource(R.string.share_link).uppercase(
                        Locale.ROOT
                    ),
                    Modifier.align(Alignment.Top).fillMaxHeight(),
                    colorError,
                    14.sp,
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
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
