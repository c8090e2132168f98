package app.obriren

import android.content.DialogInterface
import app.mealdetail.compose.deleteEntireMealConfirmed
import app.webshare.resetConfirmedAction
import com.melmevio.android.ui.mealdetail.compose.MealDetailFragment
import com.melmevio.android.ui.webshare.WebShareFragment

/**
 * Positive button of a screen's confirmation dialog; the constructor used decides what is confirmed.
 */
class FragmentDialogClickListener private constructor(private val action: () -> Unit) : DialogInterface.OnClickListener {

    /** Resetting the profile link. */
    constructor(fragment: WebShareFragment) :
        this({ fragment.viewModel.launch { resetConfirmedAction(fragment.viewModel) } })

    /** Deleting the whole meal. */
    constructor(fragment: MealDetailFragment) :
        this({ fragment.viewModel.launch { fragment.viewModel.deleteEntireMealConfirmed() } })

    override fun onClick(dialog: DialogInterface?, which: Int) = action()
}
