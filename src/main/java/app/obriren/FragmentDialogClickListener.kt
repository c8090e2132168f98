package app.obriren

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.friends.resetcode.ResetCodeConfirmedAction
import com.melmevio.android.ui.friends.detail.FriendDetailsFragment
import com.melmevio.android.ui.friends.detail.FriendDetailsViewModel
import com.melmevio.android.ui.friends.manage.ManageFriendSettings
import com.melmevio.android.ui.friends.manage.ManageFriendViewModel
import friends.removeFriendConfirmed

/**
 * Positive button of a confirmation dialog: runs the confirmed action of the fragment that showed
 * the dialog, picked by the fragment's type.
 */
class FragmentDialogClickListener(private val fragment: Fragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (fragment) {
            is FriendDetailsFragment -> (fragment.viewModel as FriendDetailsViewModel).run {
                launch { removeFriendConfirmed() }
            }
            is ManageFriendSettings -> (fragment.viewModel as ManageFriendViewModel).run {
                launch { ResetCodeConfirmedAction(this@run) }
            }
        }
    }
}
