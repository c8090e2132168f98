package app.webshare;

import android.content.Context;
import android.view.View;

import base.BaseViewModel;

import com.melmevio.android.ui.webshare.WebShareFragment;
import com.melmevio.android.ui.webshare.WebShareViewModel;

/**
 * viewState is fixed when the listener is built, so a click acts on the URL of that state, not a
 * newer one.
 */
public final class WebShareStateClickListener implements View.OnClickListener {
   public final int actionId ;
    public final WebShareFragment fragment;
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
                // requireContext() throws IllegalStateException if the fragment is detached when
                // the click arrives.
                Context context = thisWebRef.requireContext();
                // viewState must be a UrlState, or this cast throws ClassCastException.
                String url = ((UrlState) viewState1).url;
                BaseViewModel.launchDefault(model, false, new UrlContextJob(context, model, url, null), 1, null);
                break;
            }
            default: {
                WebShareFragment thisWebRef = fragment;
                WebShareState viewState1 = viewState;
                WebShareViewModel model = (WebShareViewModel) thisWebRef.getViewModel();
                String url = ((UrlState) viewState1).url;
                // Any action other than 0 launches UrlJob, which takes no Context.
                BaseViewModel.launchDefault(model, false, new UrlJob(model, url, null), 1, null);
            }
        }
    }
}
