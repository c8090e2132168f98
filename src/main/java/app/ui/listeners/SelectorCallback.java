package app.ui.listeners;

import com.melmevio.android.ui.capture.CaptureSelectorFragment;

/**
 * A single-method callback that receives a CaptureSelectorFragment.
 */
public interface SelectorCallback {

    void onSelectorChosen(CaptureSelectorFragment captureSelectorFragment);

}
