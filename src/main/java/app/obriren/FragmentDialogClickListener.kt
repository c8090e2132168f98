/*
 * Each public constructor captures one fragment and stores its confirmation work as a lambda, and
 * onClick runs that lambda. Most lambdas start a coroutine through the view model's launch and run
 * a suspend confirmation there, while the answer editor's deletion is called directly. The lambda
 * reads fragment.viewModel when clicked, not when the listener is created. The reminder and friend
 * constructors require the fragment's view model to be the named type, or the cast fails.
 */
package app.obriren

import android.content.DialogInterface
import app.friends.resetcode.ResetCodeConfirmedAction
import app.mealdetail.compose.deleteEntireMealConfirmed
import app.reminders.ui.deleteConfirmed
import app.settings.jobs.onLogoutConfirmClickedContinuation
import app.webshare.resetConfirmedAction
import com.melmevio.android.ui.friends.detail.FriendDetailsFragment
import com.melmevio.android.ui.friends.detail.FriendDetailsViewModel
import com.melmevio.android.ui.friends.manage.ManageFriendSettings
import com.melmevio.android.ui.friends.manage.ManageFriendViewModel
import com.melmevio.android.ui.mealdetail.compose.MealDetailFragment
import com.melmevio.android.ui.obriren.AddQAAnswerFragment
import com.melmevio.android.ui.reminders.ReminderAddFragment
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import com.melmevio.android.ui.settings.SettingsFragment
import com.melmevio.android.ui.webshare.WebShareFragment
import friends.removeFriendConfirmed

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

    /** Deleting the answer: the deletion is handed back to the question the answer belongs to. */
    constructor(fragment: AddQAAnswerFragment) :
        this({ fragment.viewModel.onDeleteConfirmed() })

    /** Logging out. */
    constructor(fragment: SettingsFragment) :
        this({ fragment.viewModel.run { launch { onLogoutConfirmClickedContinuation() } } })

    /** Deleting the reminder. */
    constructor(fragment: ReminderAddFragment) :
        this({ (fragment.viewModel as ReminderAddViewModel).run { launch { deleteConfirmed() } } })

    /** Removing the friend. */
    constructor(fragment: FriendDetailsFragment) :
        this({ (fragment.viewModel as FriendDetailsViewModel).run { launch { removeFriendConfirmed() } } })

    /** Resetting the friend code. */
    constructor(fragment: ManageFriendSettings) :
        this({ (fragment.viewModel as ManageFriendViewModel).run { launch { ResetCodeConfirmedAction(this@run) } } })

    /**
     * Neither the dialog nor the button index is checked, so the action runs for whichever button
     * this listener is attached to.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) = action()
}
