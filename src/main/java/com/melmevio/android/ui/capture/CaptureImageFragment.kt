/*
 * Shows one of three panels (loading, a prompt to enable the camera, or the live camera) based on
 * the CameraState the view model emits. It also turns view-model UI events into navigation,
 * permission requests, gallery import and a tap-to-focus animation. onViewCreated collects the
 * state while the view is STARTED and passes each value to render. render builds a
 * LifecycleCameraController the first time a flash state arrives and hands it to
 * CameraProviderListener once the camera provider is ready. onStop unbinds and clears that
 * controller, so the next flash state after a restart builds a fresh one.
 */
package com.melmevio.android.ui.capture

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import base.UiEvent
import camera.CameraProviderListener
import app.ui.listeners.AnimationRunnable
import app.ui.listeners.CameraState
import app.ui.listeners.CaptureClickListener
import app.ui.listeners.CaptureSelectorActions
import app.ui.listeners.hasCameraPermission
import app.ui.listeners.CaptureImageHostFragment
import app.ui.listeners.CaptureOptionClickListener
import app.ui.listeners.CaptureResultHandler
import app.ui.listeners.CaptureTouchListener
import app.ui.listeners.DialogClickListener
import app.ui.listeners.DialogClickListener2
import app.ui.listeners.Enabled
import app.ui.listeners.Loading
import app.ui.listeners.FlashEnabledState
import app.ui.listeners.NotEnabled
import app.ui.listeners.ShortcutClickListener
import app.ui.listeners.TapGestureListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmevio.android.R
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.android.databinding.FragmentCaptureImageBinding
import app.ui.NavigateBackAction
import kotlinx.coroutines.launch
import app.reminder.navigateSafely
import navigation.navigateSafely

class CaptureImageFragment : CaptureImageHostFragment<CameraState, CaptureImageViewModel, FragmentCaptureImageBinding>() {

    /**
     * Null until the first FlashEnabledState is rendered, and again after onStop; render treats
     * null as the signal to build a new controller.
     */
    var cameraController: LifecycleCameraController? = null

    /**
     * Lazy, so registration happens on first access; onViewCreated reads contract to force it
     * there rather than at the first permission request. The granted map goes to
     * CaptureResultHandler with 1.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> by lazy {
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { CaptureResultHandler(this, 1).onActivityResult(it) }
    }
    /**
     * Registered while the fragment is constructed. The picked content Uri, or null if the picker
     * is cancelled, goes to CaptureResultHandler with 0.
     */
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { CaptureResultHandler(this, 0).onActivityResult(it) }
    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    val gestureDetector by lazy {
        GestureDetectorCompat(requireContext(), TapGestureListener(CaptureImageTouchListener(this)))
    }

    override fun render(viewState: CameraState) {
        when (viewState) {
            is FlashEnabledState -> {
                // displayedChild indexes follow the child order in the layout: 0 for Loading, 1
                // for the enable prompt, 2 for the camera.
                binding.root.displayedChild = 2
                // Built once per start/stop cycle; later flash states only change the flash mode,
                // the icon and the listeners below.
                if (cameraController == null) {
                    val controller = LifecycleCameraController(binding.childCamera.viewFinder.context)
                    controller.isPinchToZoomEnabled = true
                    controller.isTapToFocusEnabled = true
                    controller.setEnabledUseCases(CameraController.IMAGE_CAPTURE)
                    // CameraX treats this size as a target, so the captured image may use the
                    // nearest size the device supports.
                    controller.setImageCaptureTargetSize(CameraController.OutputSize(Size(1920, 1920)))
                    // With no attached context the controller is still stored, but no provider
                    // listener is added.
                    context?.let {
                        val cameraProviderFuture = ProcessCameraProvider.getInstance(it)
                        // The listener runs on the main thread once the provider future completes,
                        // and it receives the controller and this fragment.
                        cameraProviderFuture.addListener(
                            CameraProviderListener(cameraProviderFuture, controller, this),
                            ContextCompat.getMainExecutor(it)
                        )
                    }
                    cameraController = controller
                }
                // Applied on every render, so a new state with a different flash mode reaches the
                // existing controller.
                cameraController?.let { camera ->
                    camera.imageCaptureFlashMode = viewState.flashMode
                }
                // For example, FLASH_MODE_ON gives the flash-on icon, and FLASH_MODE_AUTO or any
                // other value gives the auto icon.
                val flashIconResId = when (viewState.flashMode) {
                    ImageCapture.FLASH_MODE_ON -> R.drawable.ic_camera_flash_on
                    ImageCapture.FLASH_MODE_OFF -> R.drawable.ic_camera_flash_off
                    else -> R.drawable.ic_camera_flash_auto
                }
                binding.childCamera.buttonFlash.setImageResource(flashIconResId)
                // These replace the listeners that onViewCreated set on the capture and import
                // buttons.
                binding.childCamera.buttonCapture.setOnClickListener(CaptureClickListener(this, 0))
                binding.childCamera.buttonImport.setOnClickListener(CaptureClickListener(this, 4))
                binding.childCamera.captureCardView.setOnClickListener(CaptureOptionClickListener.OPTION_SECOND)
                binding.childCamera.bottomBar.setOnClickListener(ShortcutClickListener.SHORTCUT_SECOND)
                binding.childCamera.viewFinder.setOnTouchListener(CaptureTouchListener(this))
            }

            is NotEnabled -> {
                // The camera controller is left as it is here; only onStop releases it.
                binding.root.displayedChild = 1
                binding.childEnable.buttonBack.setOnClickListener(CaptureClickListener(this, 5))
                binding.childEnable.buttonEnableCamera.setOnClickListener(CaptureClickListener(this, 6))
            }

            Loading -> {
                binding.root.displayedChild = 0
            }
        }
    }

    override fun createViewModel(): CaptureImageViewModel {
        return ViewModelProvider(this)[CaptureImageViewModel::class.java]
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCaptureImageBinding =
        FragmentCaptureImageBinding::inflate

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction -> findNavController().popBackStack()
            // cameraSavePhoto comes from the current state when it is NotEnabled and is false in
            // any other state. That flag decides which permissions the settings require.
            CaptureImageViewModel.EmptyAction -> {
                val notEnabled = (viewModel as CaptureImageViewModel).state.value as? NotEnabled
                val cameraSavePhoto = notEnabled?.cameraSavePhoto ?: false
                // When the settings already report the needed permissions, the view model
                // re-checks camera access itself and no system request is made.
                if ((viewModel as CaptureImageViewModel).settings.hasRequiredPermissions(cameraSavePhoto)) {
                    val model = viewModel as CaptureImageViewModel
                    model.launch { model.hasCameraPermission() }
                } else {
                    val repository = (viewModel as CaptureImageViewModel).settings
                    // Only the permissions that are not granted yet get requested
                    val missingPermissions = repository.getRequiredPermissions(cameraSavePhoto)
                        .filter {
                            ContextCompat.checkSelfPermission(
                                requireContext(), it
                            ) != PackageManager.PERMISSION_GRANTED
                        }
                    val shouldShowRationale = missingPermissions.any {
                        shouldShowRequestPermissionRationale(it)
                    }
                    // Android reports a rationale only after the user has denied a permission
                    // without choosing not to be asked again. In that case the dialog's positive
                    // button passes the same missing list to DialogClickListener.
                    if (shouldShowRationale) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(getString(R.string.camera_permission_rationale_message))
                            .setPositiveButton(
                                R.string.enable,
                                DialogClickListener(this, missingPermissions)
                            )
                            .setNegativeButton(R.string.not_now, DialogClickListener2.captureImage)
                            .show()
                    } else {
                        // Otherwise the system request is made directly; its result reaches
                        // CaptureResultHandler through the launcher.
                        permissionLauncher.launch(missingPermissions.toTypedArray())
                    }
                }
            }

            is CaptureImageViewModel.NavigateToDateAndPathSelector -> {
                // Camera captures go on with the CAMERA source and no extras.
                navigateSafely(
                    findNavController(),
                    CaptureSelectorActions.actionToCapturePathAndDate(
                        imageUri = event.uri,
                        source = FoodAddedSource.CAMERA,
                        smallImageUri = null
                    )
                )
            }

            is CaptureSelectorViewModel.NavigateToTextOnly -> {
                val navController = findNavController()
                navigateSafely(
                    navController,
                    CaptureSelectorActions.ActionCaptureImageFragmentToTextOnlyCreateFragment(R.string.create_text_only)
                )
            }

            is CaptureSelectorViewModel.OpenImagePicker -> {
                // The MIME filter limits the picker to images.
                galleryLauncher.launch("image/*")
            }

            is CaptureSelectorViewModel.ShowDateAndPathSelector -> {
                val navController = findNavController()
                // Imports carry the IMPORT source and pass the event's date inside CreateMealData.
                val capturePathAndDate =
                    CaptureSelectorActions.actionToCapturePathAndDate(
                        imageUri = event.uri,
                        source = FoodAddedSource.IMPORT,
                        smallImageUri = null,
                        extras = CreateMealData(date = event.date)
                    )
                navigateSafely(navController, capturePathAndDate)
            }

            is CaptureImageViewModel.OnFocusTapped -> {
                // Scale and alpha are reset first, so a tap during a running animation restarts it
                // from the same starting look.
                with(binding.childCamera.focusIndicator) {
                    alpha = 0f
                    scaleX = 1f
                    scaleY = 1f
                    visibility = View.VISIBLE
                    // Centres the indicator horizontally on the tap. For example, a width of 80
                    // and a tap x of 300 give 260; width / 2 is integer division.
                    x = event.event.x - width / 2
                    // Puts the bottom edge of the indicator at the tap point. For example, a
                    // height of 80 and a tap y of 500 give 420.
                    y = event.event.y - height
                    // Over 200 ms the indicator shrinks to 80 % and fades to full opacity, then
                    // AnimationRunnable runs with 0.
                    animate()
                        .scaleX(0.8f)
                        .scaleY(0.8f)
                        .alpha(1f)
                        .setInterpolator(DecelerateInterpolator())
                        .setDuration(200)
                        .withEndAction(AnimationRunnable(this, 0))
                }
            }

            else -> super.onUiEvent(event)
        }
    }

    /**
     * Only the top system-bar inset is applied: as a top margin on the empty and camera panels and
     * as top padding on the enable panel. Their other sides keep their current values.
     */
    override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
        super.consumeInsets(insets)

        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        (binding.childEmpty.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(leftMargin, systemBars.top, rightMargin, bottomMargin)
        }

        binding.childEnable.root.setPaddingRelative(
            binding.childEnable.root.paddingStart,
            systemBars.top,
            binding.childEnable.root.paddingEnd,
            binding.childEnable.root.paddingBottom
        )

        (binding.childCamera.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(leftMargin, systemBars.top, rightMargin, bottomMargin)
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionLauncher.contract
        // Capture and import listeners set here stay only until render replaces them in the camera
        // state.
        binding.childCamera.buttonBack.setOnClickListener(CaptureClickListener(this, 2))
        binding.childCamera.buttonFlash.setOnClickListener(CaptureClickListener(this, 1))
        binding.childCamera.buttonCapture.setOnClickListener(CaptureOptionClickListener.OPTION_FIRST)
        binding.childCamera.buttonImport.setOnClickListener(ShortcutClickListener.SHORTCUT_FIRST)
        binding.childCamera.buttonTextOnly.setOnClickListener(CaptureClickListener(this, 3))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start.
            // After onStop has cleared the controller, a flash state collected on restart builds a
            // new one.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (viewModel as CaptureImageViewModel).state.collect { viewState ->
                    render(viewState)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinding releases the camera from the lifecycle, and clearing the field makes the next
        // flash state create and bind a new controller.
        cameraController?.let {
            it.unbind()
        }
        cameraController = null
    }
}
