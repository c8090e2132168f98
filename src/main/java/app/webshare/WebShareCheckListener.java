package app.webshare;

import android.widget.CompoundButton;

import base.BaseViewModel;

import com.melmevio.android.ui.webshare.WebShareFragment;
import com.melmevio.android.ui.webshare.WebShareViewModel;

/**
 * Sends each checked-state change to the view model as a CheckedChangeJob.
 */
public final class WebShareCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int actionId ;
    public final WebShareFragment fragment;

    public WebShareCheckListener(WebShareFragment fragment, int action) {
        this.actionId = action;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (actionId) {
            case 0: {
                WebShareFragment thisWebRef = fragment;
                WebShareViewModel model = (WebShareViewModel) thisWebRef.getViewModel();
                // Passes the new checked value as reported, not a toggle, so repeated callbacks
                // with the same value carry the same state.
                BaseViewModel.launchDefault(model, false, new CheckedChangeJob(model, isChecked, null), 1, null);
                break;
            }
            default: {
                WebShareFragment thisWebRef = fragment;
                WebShareViewModel model = (WebShareViewModel) thisWebRef.getViewModel();
                BaseViewModel.launchDefault(model, false, new CheckedChangeJob(model, isChecked, null), 1, null);
            }
        }
    }
}
