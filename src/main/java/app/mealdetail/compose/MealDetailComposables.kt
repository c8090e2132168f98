package app.mealdetail.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import app.ui.theme.AppColors

/** Composable lambdas shared by the meal detail screens. */
object MealDetailComposables {
    @JvmField
    var topBarTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.meal_details_fragment_title), color = AppColors.contentColor)
    }

    @JvmField
    var backIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_nav_back), null, tint = AppColors.contentColor)
    }

    @JvmField
    var commentsItem: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier
        // The title sits between spacers of height 24 and 0.
        Spacer(modifier.height(24.dp))
        val titleModifier = modifier.padding(horizontal = 16.dp)
        val title = stringResource(R.string.meal_comments)
        // The title style is read from MaterialTheme.typography.titleMedium, so it follows the
        // theme, not a fixed style.
        val titleStyle = MaterialTheme.typography.titleMedium
        Text(title, titleModifier, AppColors.contentColor, style = titleStyle)
        Spacer(modifier.height(0.dp))
    }

    @JvmField
    var spacerItem: @Composable LazyItemScope.() -> Unit = {
        // A single spacer of width 1, built from the base modifier.
        Spacer(Modifier.width(1.dp))
    }
}
