package app.mealdetail.compose

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.Divider
import app.ui.theme.AppColors
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda

object MealCommentThreadComposables {
    /**
     * These fields are built once when the object initialises. Being var, they can be reassigned
     * from anywhere.
     */
    @JvmField
    var commentThreadTitle: @Composable () -> Unit = { TitleComposable() }

    @JvmField
    var backIcon: @Composable () -> Unit = { BackIconComposable() }

    @JvmField
    var itemContent: @Composable LazyItemScope.() -> Unit = {
        Divider(Modifier.width(1.dp))
    }

    object BackIconComposable {
        @Composable
        operator fun invoke() {
            // The back icon and the title both use AppColors.secondary, so change them
            // together to keep the toolbar consistent.
            Icon(painterResource(R.drawable.ic_nav_back), null, tint = AppColors.secondary)
        }
    }

    object TitleComposable {
        @Composable
        operator fun invoke() {
            Text(stringResource(R.string.meal_comment_thread_fragment_title), color = AppColors.secondary)
        }
    }
}
