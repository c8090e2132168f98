/*
 * Holds reusable composable lambdas for the reminder add screen: a back-navigation icon, a fixed
 * notification label and a red delete label. Keeping them as vals in an object means each lambda
 * is created once and can be handed to other composables as a content slot.
 */
package app.reminders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.melmevio.android.R

import comingsoon.AppFonts

internal object ReminderAddComposables {
  /**
   * The null content description leaves the icon without an accessibility label; its tint is read
   * from a color resource during composition.
   */
  val backButtonLambda: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_nav_back),
      contentDescription = null,
      tint = colorResource(R.color.text_dark_2)
    )
  }

  /**
   * The text is a literal rather than a string resource, so it is not localized; Unspecified color
   * lets it take the color from the surrounding style.
   */
  val NotificationTextComposable: @Composable () -> Unit = {
    Text(
      text = "Notification text",
      color = Color.Unspecified,
      fontSize = 16.sp,
      fontStyle = null,
      fontWeight = FontWeight.Normal,
      fontFamily = AppFonts.robotoFontFamily,
      letterSpacing= TextUnit.Unspecified,
      textDecoration= null,
      textAlign= null,
      lineHeight= TextUnit.Unspecified,
      overflow= TextOverflow.Clip,
      softWrap= true,
      maxLines= Int.MAX_VALUE,
      onTextLayout= {
      }
    )
  }

  /**
   * The RowScope receiver lets this be passed where a row content slot is expected; the error
   * color marks the delete action as destructive.
   */
  val deleteButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.common_delete),
      color = colorResource(R.color.error),
      fontSize = 18.sp,
      fontStyle = null,
      fontWeight = FontWeight.Medium,
      fontFamily = AppFonts.robotoFontFamily,
      letterSpacing= 0.sp,
      textDecoration= null,
      textAlign= null,
      lineHeight= TextUnit.Unspecified,
      overflow= TextOverflow.Clip,
      softWrap= true,
      maxLines= Int.MAX_VALUE,
      onTextLayout= {
      }
    )
  }
}
