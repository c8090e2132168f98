/*
 * Holds fixed composable slot lambdas for the meal detail screen: the title, the more, edit and
 * close icons, the answer label and two menu item texts. Because they are properties of an object,
 * each lambda is created once and reused by every caller.
 */
package app.mealdetail.compose

import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import comingsoon.AppFonts
import com.melmevio.android.R

internal object MealDetailComposables2 {

    val mealDetailTitleLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.meal_details_fragment_title))
    }

    /**
     * A null contentDescription marks these icons as decorative, so accessibility services skip
     * them.
     */
    val moreIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_more),
            contentDescription = null,
            tint = AppColors.secondary,
        )
    }

    /**
     * Uses the Material 2 Text with an explicit size, weight and AppFonts.robotoFontFamily instead
     * of theme typography.
     */
    val yourAnswerLabelLambda: @Composable () -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(R.string.your_answer),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.robotoFontFamily,
        )
    }

    /**
     * Tinted with the text_hint color resource, unlike the more and close icons, which use
     * AppColors.secondary.
     */
    val editIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = null,
            tint = colorResource(id = R.color.text_hint),
        )
    }

    val moreTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.more))
    }

    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_x),
            contentDescription = null,
            tint = AppColors.secondary,
        )
    }

    /**
     * Both menu labels share the secondary color and the Material 3 bodyLarge style.
     */
    val deleteEntireMealLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.delete_entire_meal),
            color = AppColors.secondary,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    val changeDateTimeLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.change_date_and_time),
            color = AppColors.secondary,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
