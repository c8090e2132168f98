/*
 * Handles clicks on the capture screen's controls; the mode given at construction decides the
 * action. Mode 0 animates the pressed view, creates a uniquely named JPEG file in a cache folder
 * and asks the fragment's camera controller to write a photo there, with the result reported to an
 * ImageCaptureCallback. The other modes pass the click to the fragment's view model: flash changes
 * and import run as coroutines, while back, text-only and empty steps are sent as actions or
 * events.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.camera.core.ImageCapture;
import androidx.camera.view.LifecycleCameraController;
import androidx.core.content.ContextCompat;
import app.ui.NavigateBackAction;

import com.melmevio.android.ui.capture.CaptureImageFragment;
import com.melmevio.android.ui.capture.CaptureImageViewModel;
import com.melmevio.android.ui.capture.CaptureSelectorViewModel;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class CaptureClickListener implements View.OnClickListener {

    public final CaptureImageFragment fragment;

    public final int mode;

    /**
     * The switch has only a default branch, so the fragment is stored for every mode.
     */
    public CaptureClickListener(CaptureImageFragment captureImageFragment, int v) {
        this.mode = v;
        switch (v) {
            default: {
                this.fragment = captureImageFragment;
                break;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        try {
        switch (mode){
            case 0: {
                CaptureImageFragment fragment = this.fragment;
                // Shrinks the button to 0.8 in 150 ms, then an AnimationRunnable in mode 1 springs
                // it back to full size.
                view.animate().scaleX(0.8F).scaleY(0.8F).setDuration(150L).setInterpolator(new AccelerateInterpolator()).withEndAction(new AnimationRunnable(view, 1)).start();
                Context context = fragment.requireContext();
                File file = new File(context.getCacheDir(), "meals");
                // Creates the folder if it is absent and otherwise leaves it as it is;
                // createTempFile then throws IOException if the file cannot be created there.
                file.mkdir();
                File file1 = File.createTempFile("meal_", ".jpg", file);
                ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file1).build();
                LifecycleCameraController controller = fragment.getCameraController();
                // Without a controller no picture is taken and the click ends here.
                if (controller != null) {
                    // The main executor makes the capture callback run on the UI thread.
                    Executor executor = ContextCompat.getMainExecutor(fragment.requireContext());
                    ImageCaptureCallback imageCaptureCallback = new ImageCaptureCallback(file1, fragment);
                    controller.takePicture(outputOptions, executor, imageCaptureCallback);
                }
                return;
            }
            case 1: {
                CaptureImageFragment captureImageFragment = this.fragment;
                CaptureImageViewModel model = (CaptureImageViewModel) captureImageFragment.getViewModel();
                model.launch((scope, continuation) -> CaptureImageChangeFlashModeKt.changeFlashMode(model, continuation));
                return;
            }
            // Modes 2 and 5 both send the same back navigation action.
            case 2:
            {
                CaptureImageFragment captureImageFragment2 = this.fragment;
                ((CaptureImageViewModel) captureImageFragment2.getViewModel()).sendAction(NavigateBackAction.INSTANCE);
                return;
            }

            case 3: {
                CaptureImageFragment captureImageFragment3 = this.fragment;
                CaptureImageViewModel model3 = (CaptureImageViewModel) captureImageFragment3.getViewModel();
                model3.sendEvent(CaptureSelectorViewModel.NavigateToTextOnly.INSTANCE);
                return;
            }
            case 4: {
                CaptureImageFragment captureImageFragment4 = this.fragment;
                CaptureImageViewModel model4 = (CaptureImageViewModel) captureImageFragment4.getViewModel();
                model4.execute(false, (scope, continuation) -> CaptureImageImportClickedKt.onImportClicked(model4, continuation));
                return;
            }
            case 5: {
                CaptureImageFragment captureImageFragment5 = this.fragment;
                ((CaptureImageViewModel) captureImageFragment5.getViewModel()).sendAction(NavigateBackAction.INSTANCE);
                return;
            }
            // Any mode above 5, or below 0, sends the empty action.
            default: {
                CaptureImageFragment captureImageFragment6 = this.fragment;
                ((CaptureImageViewModel) captureImageFragment6.getViewModel()).sendAction(CaptureImageViewModel.EmptyAction.INSTANCE);
                return;
            }
        }
        } catch (IOException e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this
            // branch ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception propagates unchanged and
        // unwrapped.
        throw (T) thrown;
    }

}
