/*
 * Reacts to every dialog button the same way, since which is ignored, and dispatches on the
 * owner's type. A CaptureImageFragment owner relaunches its permission request with the stored
 * list. An EditProfileFragment owner either launches its camera permission request or reads the
 * profile inputs and hands OnPasswordEnteredContinuation to the view model. The typed secondary
 * constructors pair each owner with the value type onClick casts to, and owners of any other type
 * do nothing.
 */
package app.ui.listeners

import android.content.DialogInterface
import androidx.appcompat.widget.AppCompatEditText
import app.binding.EditProfileBinding
import app.binding.VariantRowBinding
import com.melmevio.android.databinding.DialogEditEmailPasswordBinding
import com.melmevio.android.ui.capture.CaptureImageFragment
import com.melmevio.android.ui.settings.editprofile.EditProfileFragment
import com.melmevio.android.ui.settings.editprofile.EditProfileViewModel
import app.settings.di.OnPasswordEnteredContinuation

// value holds the missing permissions, the permission or the password dialog binding, depending on the constructor.
class DialogClickListener(val owner: Any, val value: Any) : DialogInterface.OnClickListener {

    constructor(f: CaptureImageFragment, permissions: List<String>) : this(f, permissions as Any)

    constructor(f: EditProfileFragment, permission: String) : this(f, permission as Any)

    constructor(f: EditProfileFragment, binding: DialogEditEmailPasswordBinding) : this(f, binding as Any)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (owner) {
            is CaptureImageFragment -> {
                val permissions = value as List<String>
                owner.run {
                    permissionLauncher.launch(
                        permissions.toTypedArray(), null
                    )
                }
            }
            is EditProfileFragment -> {
                val permission = value

                // An EditProfileFragment owner carries either a permission String or a
                // password dialog binding, and the value's type decides which one was answered.
                if (permission is String) {
                    owner.cameraPermissionLauncher.launch(permission, null)
                } else {
                    val binding = value as DialogEditEmailPasswordBinding
                    // The !! means a null name or email text throws here; both values are trimmed
                    // before use.
                    val name = (owner.binding as EditProfileBinding).nameInput.text!!.trim().toString()
                    val email = (owner.binding as EditProfileBinding).emailInput.text!!.trim().toString()
                    val password = (binding.passwordInput as AppCompatEditText).text?.trim().toString()

                    val model = owner.viewModel as EditProfileViewModel
                    // The inputs are read at the click, and only the continuation's run goes into
                    // the view model's launch block.
                    model.launch { OnPasswordEnteredContinuation(password, model, name, email).run() }
                }
            }
            else -> {}
        }
    }
}
