/*
 * Click handler that sends a navigation or retry call to the WebShareViewModel, chosen by the int
 * given at construction.
 */
package app.webshare;

import android.view.View;

import app.ui.NavigateBackAction;

import com.melmevio.android.ui.webshare.WebShareFragment;
import com.melmevio.android.ui.webshare.WebShareViewModel;

/**
 * actionId picks the behaviour. Here 0 navigates back and any other value sends ShareRetryAction, the
 * reverse of ManageFriendClickListener.
 */
public final class WebShareClickListener implements View.OnClickListener {
   public final int actionId ;
    public final WebShareFragment fragment;

    public WebShareClickListener(WebShareFragment fragment, int action) {
        this.actionId = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // The view model is looked up on every click, not cached at construction.
                WebShareFragment thisWebRef = fragment;
                ((WebShareViewModel) thisWebRef.getViewModel()).onAction(NavigateBackAction.INSTANCE);
                // Without this break, case 0 would also send ShareRetryAction.
                break;
            }
            default: {
                WebShareFragment thisWebRef = fragment;
                ((WebShareViewModel) thisWebRef.getViewModel()).sendEvent(WebShareViewModel.ShareRetryAction.INSTANCE);
            }
        }
    }
}
