/*
 * Shows and edits a user's profile: name, email and avatar. The view model's states drive which
 * fields are enabled and whether the loader is up, and its one-off events drive snackbars, field
 * errors, a password dialog, navigation and starting avatar capture. An avatar comes either from
 * the camera (after the CAMERA permission) or from a content picker. It then goes through a square
 * UCrop step, and the cropped URI is handed to the view model's onPhotoUriReceived. The photo and
 * crop URIs are kept in fields and in the saved instance state between launching an external
 * activity and handling its result.
 */
package com.melmevio.android.ui.settings.editprofile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import coil.transform.CircleCropTransformation
import com.yalantis.ucrop.UCrop
import com.melmevio.android.R
import app.ui.LoaderOverlay
import app.ui.StatelessEventH
import app.ui.NavigateBackAction
import app.ui.InvalidEmailEvent
import app.di2.EntryUtils
import app.reminder.hideKeyboard
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.obriren.DialogButtonListener
import co.bridato.rainbowcake.internal.livedata.ObserverHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.listeners.DialogClickListener
import app.settings.di.EditProfileClickListener
import app.settings.di.EditProfileData
import app.settings.di.EditProfileFragmentArgs
import app.settings.di.EditProfileFragmentBase
import settings.EditProfileFragmentDirections
import app.settings.di.EditProfileState
import app.settings.di.IdleState
import app.settings.di.LoadingState
import app.settings.di.SettingsObserver
import app.binding.EditProfileBinding
import app.binding.VariantRowBinding
import com.melmevio.android.databinding.DialogEditEmailPasswordBinding
import android.view.inputmethod.InputMethodManager
import timber.log.Timber
import kotlinx.coroutines.delay
import base.UiEvent
import java.io.File

class EditProfileFragment : EditProfileFragmentBase<EditProfileState, EditProfileViewModel, EditProfileBinding>() {

    companion object {
        /**
         * Key into this back stack entry's saved state handle; onViewCreated observes the Int
         * stored under it.
         */
        val selectedItemIndexKey by lazy { "selectedItemIndexKey" }

        // The key under which a changed profile is reported back (true).
        fun resultKey() = "profileChangedKey"
    }

    /**
     * Only isNavIconClose is read, in onCreateView, to swap the toolbar icon.
     */
    private val navArgsLazy by navArgs<EditProfileFragmentArgs>()

    /**
     * Assigned in onViewCreated, so renderViewState relies on the view having been created before
     * any state is rendered.
     */
    private lateinit var loader: LoaderOverlay
    /**
     * Content URI the camera writes the full photo to; set only by launchCamera and read when the
     * camera result arrives.
     */
    private lateinit var currentPhotoUri: Uri
    /**
     * Output file for UCrop; set by both the camera and the picker paths, so each crop gets a
     * fresh file.
     */
    private lateinit var currentPhotoCropUri: Uri

    /**
     * Lazy because resources are only available once the fragment is attached; onActivityResult
     * tells the results apart with both codes.
     */
    private val selectImageRequestCode by lazy { resources.getInteger(R.integer.request_select_image) }
    private val takeImageRequestCode by lazy { resources.getInteger(R.integer.request_take_image) }

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires; on grant
     * it calls launchCamera again, which now passes the permission check, and a denial does
     * nothing.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) launchCamera() }

    override fun onEvent(event: UiEvent) {
        when (event) {
            // Both events hide the keyboard first, so it does not stay open over the previous
            // screen, then pop this destination.
            NavigateBackAction, EditProfileViewModel.SaveSucceeded -> {
                hideKeyboard(binding.root)
                findNavController().navigateUp()
            }
            EditProfileViewModel.SaveRequested -> {
                // launchWhenStarted holds the block until the view lifecycle is at least STARTED;
                // the snackbar then appears one second later.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    Timber.d("EditProfileViewModel.SuccessImage")
                    delay(1000L)
                    EntryUtils.showSnackbarResource(
                        binding.root,
                        R.string.updated_profile_photo
                    )
                }
            }

            is EditProfileViewModel.ShowError -> {
                // A null message shows nothing.
                event.message?.let {
                    EntryUtils.showErrorSnackbar(binding.root, it)
                }
            }
            EditProfileViewModel.Loading -> {
                EntryUtils.showErrorSnackbarResource(binding.root, R.string.edit_email_dialog_please_enter_your_password)
            }

            EditProfileViewModel.ProfileIdle -> {
                binding.name.error = getString(R.string.edit_profile_name_invalid)
                binding.email.error = null
            }
            InvalidEmailEvent -> {
                binding.name.error = null
                binding.email.error = getString(R.string.login_email_invalid)
            }
            EditProfileViewModel.NavigateBack -> {
                // Inflates the email and password dialog; its positive button is wired to a
                // DialogClickListener that gets this fragment and the dialog binding.
                context?.let { context ->
                    val dialogBinding: DialogEditEmailPasswordBinding = DialogEditEmailPasswordBinding.inflate(
                        LayoutInflater.from(context),
                    )
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.edit_email_dialog_title)
                        .setView(dialogBinding.root)
                        .setNegativeButton(R.string.common_cancel, null)
                        .setPositiveButton(R.string.edit_email_dialog_title, DialogClickListener(this, dialogBinding))
                        .show()

                    // After 1000 ms, once the dialog's window is up, the password input gets focus
                    // and the soft keyboard is asked for.
                    dialogBinding.password.postDelayed({
                        dialogBinding.passwordInput.requestFocus()
                        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(dialogBinding.passwordInput, 0)
                    }, 1000L)
                }
            }
            is EditProfileViewModel.ShowNameEmpty -> {
                // Takes the same permission-checked path as the avatar camera flow.
                launchCamera()
            }
            is EditProfileViewModel.ShowEmailEmpty -> {
                context?.let { context ->
                    context.packageManager?.let { pm ->
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        // Any image MIME type, one item only, and sources that are not local are
                        // allowed.
                        intent.type = "image/*"
                        intent.apply {
                            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                            putExtra(Intent.EXTRA_LOCAL_ONLY, false)
                            // The picker starts only if some activity can handle the intent;
                            // otherwise the event has no effect.
                            if (resolveActivity(pm) != null) {
                                startActivityForResult(this, selectImageRequestCode)
                            }
                        }
                    }
                }
            }
            is EditProfileViewModel.ShowInvalidEmail -> {
                // navigateSafely is handed the controller and the action to the avatar screen.
                navigateSafely(
                    findNavController(),
                    EditProfileFragmentDirections.actionEditProfileFragmentToEditAvatarFragment()
                )
            }
            else -> super.onEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the URIs written in onSaveInstanceState, so a camera or crop result can still
        // be handled after this fragment is recreated while the external app was open.
        savedInstanceState?.getParcelable<Uri>("currentPhotoUri")?.let { currentPhotoUri = it }
        savedInstanceState?.getParcelable<Uri>("currentPhotoCropUri")?.let { currentPhotoCropUri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks skip URIs that were never set, because reading an unset
        // lateinit would throw.
        if (::currentPhotoUri.isInitialized) outState.putParcelable("currentPhotoUri", currentPhotoUri)
        if (::currentPhotoCropUri.isInitialized) outState.putParcelable("currentPhotoCropUri", currentPhotoCropUri)
    }

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment does.
     */
    override fun createViewModel(): EditProfileViewModel = ViewModelProvider(this)[EditProfileViewModel::class.java]

    override fun renderViewState(viewState: EditProfileState) {
        when (val state = viewState) {
            // Before profile data arrives, no field or save can be used.
            IdleState -> {
                binding.buttonSave.isEnabled = false
                binding.name.isEnabled = false
                binding.email.isEnabled = false
            }
            is EditProfileData -> {
                binding.buttonSave.isEnabled = true
                binding.name.isEnabled = true

                // Blank counts as empty: an email of "" or "   " hides and disables the email
                // field.
                val isEmailEmpty: Boolean = state.email.isNullOrBlank()

                binding.email.isVisible = !isEmailEmpty
                binding.email.isEnabled = !isEmailEmpty

                binding.name.editText?.setText(state.name, TextView.BufferType.EDITABLE)
                binding.email.editText?.setText(state.email, TextView.BufferType.EDITABLE)

                // A null avatar URL shows the placeholder directly. Otherwise the same placeholder
                // stays up while Coil loads the image and crops it to a circle.
                // A user without a photo has a blank URL, which shows the placeholder too.
                state.avatarUrl?.takeIf { it.isNotBlank() }?.let { avatarUrl ->
                    binding.avatar.load(avatarUrl) {
                        crossfade(true)
                        placeholder(R.drawable.ic_profile_avatar_placeholder)
                        transformations(CircleCropTransformation())
                    }
                } ?: binding.avatar.setImageResource(R.drawable.ic_profile_avatar_placeholder)

                // Data arriving ends any loading shown by LoadingState.
                loader.hide()
            }
            is LoadingState -> {
                // Clears earlier validation errors and hides the keyboard while a save or load
                // runs behind the overlay.
                hideKeyboard(binding.root)

                binding.name.error = null
                binding.email.error = null

                loader.show()
            }
        }
    }

    override fun createBinding(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> EditProfileBinding = EditProfileBinding::inflate

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            takeImageRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera has written the full photo to currentPhotoUri (passed as
                    // EXTRA_OUTPUT). UCrop reads it and writes a 1:1 crop to currentPhotoCropUri,
                    // scaled down to at most 500 by 500 pixels.
                    UCrop.of(currentPhotoUri, currentPhotoCropUri)
                        .withAspectRatio(1F, 1F)
                        .withMaxResultSize(500, 500)
                        .let { startActivityForResult(it.getIntent(requireContext()), UCrop.REQUEST_CROP) }
                }
            }
            selectImageRequestCode -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // data.data is the picked image's URI; a missing URI ends the flow.
                    data.data?.let { imageUri ->
                        currentPhotoCropUri = Uri.fromFile(createAvatarFile())
                        UCrop.of(imageUri, currentPhotoCropUri)
                            .withAspectRatio(1F, 1F)
                            .withMaxResultSize(500, 500)
                            .let { startActivityForResult(it.getIntent(requireContext()), UCrop.REQUEST_CROP) }
                    }
                }
            }
            // UCrop.getOutput gives the cropped file's URI; the view model receives it inside its
            // own launch block.
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    UCrop.getOutput(data)?.let {
                        val model = viewModel as EditProfileViewModel
                        model.launch {
                            model.onPhotoUriReceived(it)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).also {
        // Runs after the base call has returned the inflated root, so the binding's toolbar is
        // available.
        if (navArgsLazy.isNavIconClose) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_close_x)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here rather than at construction because it needs the inflated loader container
        // and toolbar.
        loader = LoaderOverlay(binding.loaderContainer, activity, binding.toolbar)

        // The index picks the action: 0 toolbar navigation, 1 save, 2 avatar
        binding.toolbar.setNavigationOnClickListener(EditProfileClickListener(this, 0))
        binding.buttonSave.setOnClickListener(EditProfileClickListener(this, 1))
        binding.avatarContainer.setOnClickListener(EditProfileClickListener(this, 2))

        // The shared observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        with(viewModel as EditProfileViewModel) {
            userInfoLiveData.observe(viewLifecycleOwner, SettingsObserver.EDIT_PROFILE_OBSERVER)
        }
        // Each Int that another destination writes under selectedItemIndexKey into this entry's
        // saved state handle reaches ObserverHandler, bound to this fragment and that LiveData.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { stateHandle ->
            stateHandle.getLiveData<Int>(selectedItemIndexKey).also { liveData ->
                liveData.observe(viewLifecycleOwner, ObserverHandler(this, liveData))
            }
        }
    }

    /**
     * Pads the root by the top of the system-bar insets (for example a 63 px status bar gives 63
     * px top padding) and returns false whatever the base call returned.
     */
    override fun consumeInsets(insets: WindowInsetsCompat) = super.consumeInsets(insets).let {
        val status = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        binding.root.updatePadding(top = status)
        false
    }

    /**
     * Tells the base class this screen wants a light status bar.
     */
    override fun isLightStatusBar(): Boolean = true

    /**
     * Creates a temporary image file in the cache's avatars folder
     */
    private fun createAvatarFile(): File {
        // mkdir has no effect if the folder exists. createTempFile adds a random part to the name,
        // so each call returns a new, distinct file.
        return File(requireContext().cacheDir, "avatars").apply {
            mkdir()
        }.let { storageDir ->
            File.createTempFile("avatar_", ".jpg", storageDir)
        }
    }

    private fun launchCamera() {
        // Only with the permission already granted is the capture intent built; otherwise the
        // rationale dialog or the system prompt is shown.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            context?.let { context ->
                context.packageManager?.let { pm ->
                    intent.apply {
                        // With no camera app to handle the intent, no files are created and
                        // nothing starts.
                        if (this.resolveActivity(pm) == null) {
                            return@apply
                        }
                        val photoFile = createAvatarFile()
                        // The cropped image is written to a separate file
                        currentPhotoCropUri = createAvatarFile()
                            .let { Uri.fromFile(it) }
                        // The camera runs in another app, so it gets a FileProvider content URI;
                        // the authority must match the provider declared for this app.
                        currentPhotoUri = FileProvider.getUriForFile(
                            requireContext(),
                            "com.melmevio.android.fileprovider",
                            photoFile
                        )
                        putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri)
                        startActivityForResult(this, takeImageRequestCode)
                    }
                }
            }
        } else {
            // The rationale dialog appears only when the system reports that an earlier request
            // was denied; its Enable button goes to a DialogClickListener bound to the CAMERA
            // permission.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.camera_permission_rationale_message_edit_profile))
                    .setPositiveButton(R.string.enable, DialogClickListener(this, Manifest.permission.CAMERA))
                    .setNegativeButton(R.string.not_now, DialogButtonListener.EDIT_PROFILE_DIALOG)
                    .show()
            } else {
                // The first request, or one after the user chose not to be asked again, goes
                // straight to the launcher, whose callback retries launchCamera on grant.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
