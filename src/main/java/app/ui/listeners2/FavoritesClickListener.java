/*
 * Turns button clicks on the favourites screen into FavoritesViewModel events, with the action
 * chosen by the int passed at construction.
 */
package app.ui.listeners2;

import android.view.View;

import app.model.FavouriteFood;
import app.ui.IntEvent;
import app.ui.NavigateBackAction;

import com.melmevio.android.R;
import com.melmevio.android.ui.favorites.FavoritesFragment;
import com.melmevio.android.ui.favorites.FavoritesViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class FavoritesClickListener implements View.OnClickListener {
    // Selects which button action this instance performs.
    public final int caseId;
    public final FavoritesFragment fragment;

    /**
     * i is stored as caseId: 0 goes back, 1 moves on with the selected favourite, and 2 or any
     * other value sends Closed.
     */
    public FavoritesClickListener(FavoritesFragment favoritesFragment, int i) {
        this.caseId = i;
        this.fragment = favoritesFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (caseId) {
            case 0:
                FavoritesFragment backFragment = fragment;
                int i = FavoritesFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(backFragment, "");
                ((FavoritesViewModel) backFragment.getViewModel()).sendEvent(NavigateBackAction.INSTANCE);
                break;
            case 1:
                FavoritesFragment imageFragment = fragment;
                int i2 = FavoritesFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(imageFragment, "");
                FavoritesViewModel viewModel = (FavoritesViewModel) imageFragment.getViewModel();
                // Uses the first item in addedIds; when nothing is selected, the click does
                // nothing.
                FavouriteFood item = (FavouriteFood) CollectionsKt.firstOrNull(viewModel.addedIds);
                if (item != null) {
                    String imageUrl = item.getUrlLarge();
                    // A null or empty large image URL shows the favorite_image_not_available
                    // message instead of navigating.
                    boolean missingImage = imageUrl == null || imageUrl.length() == 0;
                    if (missingImage) {
                        viewModel.sendEvent(new IntEvent(R.string.favorite_image_not_available));
                    } else {
                        viewModel.sendEvent(new FavoritesViewModel.NavigateToNext(item));
                    }
                }
                break;
            case 2:
                FavoritesFragment closeFragment = fragment;
                int i3 = FavoritesFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(closeFragment, "");
                ((FavoritesViewModel) closeFragment.getViewModel()).sendEvent(FavoritesViewModel.Closed.INSTANCE);
                break;
            // Sends the same Closed event as case 2.
            default:
                FavoritesFragment otherFragment = fragment;
                int i4 = FavoritesFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(otherFragment, "");
                ((FavoritesViewModel) otherFragment.getViewModel()).sendEvent(FavoritesViewModel.Closed.INSTANCE);
                break;
        }
    }
}
