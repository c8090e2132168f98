/*
 * Composable slot content that asks the field whether to show the edit icon and, if so, draws it
 * with no content description, tinted in the hint colour.
 */
package app.mealdetail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda

// Trailing edit icon, drawn only when the field shows it.
class EditIconLambda(val view: EditableTextField) {
    @Composable
    operator fun invoke() {
        if (view.showEditIcon()) {
            Icon(painterResource(R.drawable.ic_edit), null, tint = colorResource(R.color.text_hint))
        }
    }
}
