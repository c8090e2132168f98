/*
 * Click handler that turns a view click into a call on the ManageFriendSettings view model,
 * choosing the call by the int given at construction.
 */
package app.friends.resetcode;

import android.view.View;

import app.ui.NavigateBackAction;

import com.melmevio.android.ui.friends.manage.ManageFriendSettings;
import com.melmevio.android.ui.friends.manage.ManageFriendViewModel;

/**
 * One class serves several views, and actionId picks the behaviour. 0 sends ResetFriendCodeEvent; any
 * other value navigates back.
 */
public final class ManageFriendClickListener implements View.OnClickListener {
   public final int actionId ;
    /**
     * Read on every click, so the view model looked up is the fragment's current one.
     */
    public final ManageFriendSettings fragment;

    public ManageFriendClickListener(ManageFriendSettings fragment, int action) {
        this.actionId = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                ManageFriendSettings thisManage = fragment;
                ((ManageFriendViewModel) thisManage.getViewModel()).sendEvent(ManageFriendViewModel.ResetFriendCodeEvent.INSTANCE);
                // Without this break, case 0 would fall into default and also navigate back.
                break;
                 }
            default: {
                ManageFriendSettings thisManage = fragment;
                ((ManageFriendViewModel) thisManage.getViewModel()).onAction(NavigateBackAction.INSTANCE);
            }
        }
    }
}
