package listeners

import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderFragment
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.LoginProvider

object ClickListeners {
    /**
     * Links the signed-in account with Apple through the provider's own sign-in flow and shows the
     * result on the link-provider screen that holds the button. The Apple id is recorded under
     * the account, as the other providers' links record theirs, so that an Apple sign-in finds it.
     */
    @JvmField
    val LINK_APPLE = View.OnClickListener { view ->
        val fragment = FragmentManager.findFragment<WelraRexProviderFragment>(view)
        val model = fragment.viewModel
        val user = FirebaseAuth.getInstance().currentUser ?: return@OnClickListener
        user.startActivityForLinkWithProvider(fragment.requireActivity(), fragment.appleProviderParams)
            .addOnSuccessListener {
                FirebaseFirestore.getInstance().collection("authIDs").document(user.uid)
                    .set(mapOf("appleID" to it.additionalUserInfo?.profile?.get("sub")), SetOptions.merge())
                model.handleLinkResponse(LoginProvider.APPLE, UserNetworkRequestResponse.Result(true))
            }
            .addOnFailureListener {
                model.handleLinkResponse(LoginProvider.APPLE, UserNetworkRequestResponse.Result(false, it.message))
            }
    }
}
