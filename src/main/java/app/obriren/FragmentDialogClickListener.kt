package app.obriren

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.reminders.ui.deleteConfirmed
import app.settings.jobs.onLogoutConfirmClickedContinuation
import com.melmevio.android.ui.reminders.ReminderAddFragment
import com.melmevio.android.ui.settings.SettingsFragment

/**
 * Positive button of a confirmation dialog: runs the confirmed action of the fragment that showed
 * the dialog, picked by the fragment's type.
 */
class FragmentDialogClickListener(private val fragment: Fragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (fragment) {
            is SettingsFragment -> fragment.viewModel.run {
                launch { onLogoutConfirmClickedContinuation() }
            }
            is ReminderAddFragment -> (fragment.viewModel as com.melmevio.android.ui.reminders.ReminderAddViewModel).run {
                launch { deleteConfirmed() }
            }
        }
    }
}
