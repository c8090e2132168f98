/*
 * Checked-change handler that forwards the new checked state to the WebShareViewModel, running
 * linkSharingCheckedAction through execute.
 */
package app.webshare;

import android.widget.CompoundButton;


import com.melmevio.android.ui.webshare.WebShareFragment;
import com.melmevio.android.ui.webshare.WebShareViewModel;

/**
 * Sends each checked-state change to the view model as a linkSharingCheckedAction.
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
        // Both branches run the same code, so actionId has no effect on what happens here.
        switch (actionId) {
            case 0: {
                WebShareFragment thisWebRef = fragment;
                WebShareViewModel model = (WebShareViewModel) thisWebRef.getViewModel();
                // The lambda captures model and isChecked, and execute later calls it with a scope
                // and a continuation, which linkSharingCheckedAction receives.
                model.execute(false, (scope, continuation) -> LinkSharingCheckedActionKt.linkSharingCheckedAction(model, isChecked, continuation));
                break;
            }
            default: {
                WebShareFragment thisWebRef = fragment;
                WebShareViewModel model = (WebShareViewModel) thisWebRef.getViewModel();
                model.execute(false, (scope, continuation) -> LinkSharingCheckedActionKt.linkSharingCheckedAction(model, isChecked, continuation));
            }
        }
    }
}
