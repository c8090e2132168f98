/*
 * Click handler that acts on the URL of the view state captured at construction. Action 0 copies
 * the URL to the clipboard, and any other value shares it through the view model.
 */
package app.webshare;

import android.content.Context;
import android.view.View;


import com.melmevio.android.ui.webshare.WebShareFragment;
import com.melmevio.android.ui.webshare.WebShareViewModel;

public final class WebShareStateClickListener implements View.OnClickListener {
   public final int actionId ;
    public final WebShareFragment fragment;
    /**
     * Fixed at construction, so later clicks act on this state even if the screen state has
     * changed.
     */
    public final WebShareState viewState;

    public WebShareStateClickListener(WebShareFragment fragment, WebShareState viewState, int action) {
        this.actionId = action;
        this.fragment = fragment;
        this.viewState = viewState;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                WebShareFragment thisWebRef = fragment;
                WebShareState viewState1 = viewState;
                WebShareViewModel model = (WebShareViewModel) thisWebRef.getViewModel();
                // requireContext throws IllegalStateException if the fragment has no context when
                // clicked.
                Context context = thisWebRef.requireContext();
                // viewState must be an EnabledState, or this cast throws ClassCastException.
                String url = ((EnabledState) viewState1).getUrl();
                // Called directly, not through model.execute as the default branch does.
                CopyCodeToClipboardActionKt.copyCodeToClipboardAction(context, model, url);
                break;
            }
            default: {
                WebShareFragment thisWebRef = fragment;
                WebShareState viewState1 = viewState;
                WebShareViewModel model = (WebShareViewModel) thisWebRef.getViewModel();
                // Same cast as in case 0, so this branch also fails unless the state is an
                // EnabledState.
                String url = ((EnabledState) viewState1).getUrl();
                // Any action other than 0 launches shareUrlClickedAction, which takes no Context.
                model.execute(false, (scope, continuation) -> ShareUrlClickedActionKt.shareUrlClickedAction(model, url, continuation));
            }
        }
    }
}
