/*
 * Receives activity results for the capture fragment and turns them into view-model work. Mode 0
 * takes a picked image Uri and launches its handling; any other mode takes a map of permission
 * results and, when none is denied, launches the camera permission check.
 */
package app.ui.listeners;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.melmevio.android.ui.capture.CaptureImageFragment;
import com.melmevio.android.ui.capture.CaptureImageViewModel;

import java.util.Iterator;
import kotlin.Unit;
import java.util.Map;

public final class CaptureResultHandler implements ActivityResultCallback {
    public final CaptureImageFragment fragment;

    public final int mode;

    public CaptureResultHandler(CaptureImageFragment captureImageFragment,int v) {
        mode=v;

        fragment = captureImageFragment;
    }


    @Override
    public final void onActivityResult(Object obj) {
        switch (mode) {
            case 0: {
                CaptureImageFragment captureImageFragment = this.fragment;
                Uri uri = (Uri) obj;
                // A null result ends the call with no work launched.
                if (uri != null) {
                    CaptureImageViewModel model = (CaptureImageViewModel) captureImageFragment.getViewModel();
                    model.launch((scope, continuation) -> {
                        // handleSelectedImage is called without the continuation, so the lambda
                        // supplies Unit as its result.
                        CaptureImageHandleSelectedImageKt.handleSelectedImage(model, uri);
                        return Unit.INSTANCE;
                    });
                }
                return;
            }
            default: {
                CaptureImageFragment captureImageFragment5 = this.fragment;
                Map map = (Map) obj;
                // Proceeds only when every requested permission was granted
                boolean allGranted = true;
                // An empty map skips the loop and keeps allGranted true, so an empty result still
                // counts as granted.
                if (!map.isEmpty()) {
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        // Stops at the first false value; for {A: true, B: false} the loop leaves
                        // at B and the method returns.
                        if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (!allGranted) {
                    return;
                }
                CaptureImageViewModel model5 = (CaptureImageViewModel) captureImageFragment5.getViewModel();
                model5.launch((scope, continuation) -> CaptureImageCheckCameraPermissionKt.hasCameraPermission(model5, continuation));
                return;
            }
        }
    }
}
