package settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmevio.android.R

class EditProfileFragmentDirections private constructor() {
    companion object {
        fun actionEditProfileFragmentToEditAvatarFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editProfileFragment_to_editAvatarFragment)
    }
}
