/*
 * On a long press, marks or unmarks a favourite for removal, then refreshes the loaded state and
 * animates the card, in the same way as the tap case in ClickListener.
 */
package app.ui.listeners2;

import android.view.View;

import app.model.FavouriteFood;

import com.melmevio.android.ui.favorites.FavoritesViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LongClickListener implements View.OnLongClickListener {
    public LongClickListener(FavoritesAdapter favoritesAdapter, FavouriteFood favouriteFood, FavoriteViewHolder favoriteViewHolder) {
        this.fragment = favoritesAdapter;
        this.item = favouriteFood;
        this.holder = favoriteViewHolder;
    }


    public final FavoritesAdapter fragment;
    public final FavouriteFood item;
    public final FavoriteViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        FavoritesAdapter adapter = this.fragment;
        FavouriteFood item = this.item;
        FavoriteViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        FavoritesViewModel viewModel = adapter.getViewModel();
        Intrinsics.checkNotNullExpressionValue(item, "item");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(item, "itemId");
        // The item always leaves addedIds, then flips in removedIds; e.g. an added item that is
        // not yet removed ends up only in removedIds.
        viewModel.addedIds.remove(item);
        if (!viewModel.removedIds.remove(item)) {
            viewModel.removedIds.add(item);
        }
        Object value = viewModel.getMutableState().getValue();
        FavoritesLoaded favoritesLoadedState = value instanceof FavoritesLoaded ? (FavoritesLoaded) value : null;
        if (favoritesLoadedState != null) {
            viewModel.getMutableState().setValue(favoritesLoadedState.copy(favoritesLoadedState.getList(), !viewModel.addedIds.isEmpty(), false));
        }
        adapter.animateCard(holder, viewModel.actionFor(item));
        // Returning true consumes the long click, so no regular click follows.
        return true;

    }
}
