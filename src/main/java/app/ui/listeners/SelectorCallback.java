package app.ui.listeners;

import com.melmevio.android.ui.capture.CaptureSelectorFragment;

/**
 * BaseHiltFragment casts its generated component to this type to inject CaptureSelectorFragment.
 */
public interface SelectorCallback {

    void onSelectorChosen(CaptureSelectorFragment captureSelectorFragment);

}
