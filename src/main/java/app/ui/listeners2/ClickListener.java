package app.ui.listeners2;

import android.view.View;
import android.view.animation.Animation;

import app.mealdetail.DetailFragment;
import app.mealdetail.QaChipAdapter;
import app.mealdetail.UpdateDateAndTimeCoroutine;
import app.mealdetail.compose.UpdateDateTimeAction;
import app.model.FavouriteFood;
import app.model.QA;
import app.model.QAElement;

import com.melmevio.android.ui.favorites.FavoritesViewModel;
import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import com.melmevio.android.ui.mealdetail.compose.MealDetailFragment;

import eo.Function5;

import fo.Intrinsics;
import fo.ObjectHolder;

import j$.time.LocalDateTime;

import java.util.Objects;

import tn.Pair2;
import tn.Unit;

import app.ui.ViewModelFragment;

import om.BoolComparator;

public final class ClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int caseId;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;
    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                FavoritesAdapter adapter = (FavoritesAdapter) receiver;
                FavouriteFood item = (FavouriteFood) arg1;
                FavoriteViewHolder holder = (FavoriteViewHolder) arg2;
                Intrinsics.checkNotNullParameter(adapter, "");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                FavoritesViewModel viewModel = adapter.viewModel;
                Intrinsics.checkNotNullExpressionValue(item, "item");
                Objects.requireNonNull(viewModel);
                if (!viewModel.removedIds.remove(item) && !viewModel.addedIds.remove(item)) {
                    viewModel.addedIds.clear();
                    viewModel.addedIds.add(item);
                }
                Object value = viewModel.mutableState.getValue();
                FavoritesLoadedState favoritesLoadedState = value instanceof FavoritesLoadedState ? (FavoritesLoadedState) value : null;
                if (favoritesLoadedState != null) {
                    viewModel.mutableState.setValue(FavoritesLoadedState.copy$default(favoritesLoadedState, null, !viewModel.addedIds.isEmpty(), false, 5));
                }
                adapter.animateCard(holder, viewModel.actionFor(item));
                break;
            case 1:
                ObjectHolder localDateTime = (ObjectHolder) receiver;
                com.google.android.material.timepicker.d_2 dialog = (com.google.android.material.timepicker.d_2) arg1;
                ViewModelFragment fragment = (DetailFragment) arg2;
                Intrinsics.checkNotNullParameter(localDateTime, "$selectedDate");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "");
                localDateTime.value = BoolComparator.latestOf(((LocalDateTime) localDateTime.value).withHour(dialog.q()).withMinute(dialog.k0.E), LocalDateTime.now());
                DetailFragment.Companion companion = DetailFragment.Companion;
                MealDetailViewModel model = (MealDetailViewModel) fragment.getViewModel();
                Object value2 = localDateTime.value;
                Intrinsics.checkNotNullExpressionValue(value2, "selectedDate");
                LocalDateTime date = (LocalDateTime) value2;
                model.launch(new UpdateDateAndTimeCoroutine(model, date, null));
                break;
            case 2:
                QaChipAdapter chipAdapter = (QaChipAdapter) receiver;
                Pair2 pair = (Pair2) arg1;
                QAElement qaElement = (QAElement) arg2;
                Intrinsics.checkNotNullParameter(chipAdapter, "");
                Intrinsics.checkNotNullParameter(qaElement, "$qaElement");
                Object value3 = chipAdapter.wobbleAnimation.getValue();
                Intrinsics.checkNotNullExpressionValue(value3, "<get-wobbleAnimation>(...)");
                view.startAnimation((Animation) value3);
                Function5<String, String, String, String, Boolean, Unit> function5 = chipAdapter.onChipChanged;
                QA qa = (QA) pair.first;
                function5.invoke(qa.id, qaElement.id, qa.title, qaElement.name, Boolean.valueOf(!view.isSelected()));
                break;
            default:
                ObjectHolder localDateTime2 = (ObjectHolder) receiver;
                com.google.android.material.timepicker.d_2 dialog2 = (com.google.android.material.timepicker.d_2) arg1;
                MealDetailFragment mealDetailFragment = (MealDetailFragment) arg2;
                Intrinsics.checkNotNullParameter(localDateTime2, "$selectedDate");
                Intrinsics.checkNotNullParameter(dialog2, "$this_apply");
                Intrinsics.checkNotNullParameter(mealDetailFragment, "");
                localDateTime2.value = BoolComparator.latestOf(((LocalDateTime) localDateTime2.value).withHour(dialog2.q()).withMinute(dialog2.k0.E), LocalDateTime.now());
                com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel model2 = (com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel) mealDetailFragment.viewModel.getValue();
                Object value4 = localDateTime2.value;
                Intrinsics.checkNotNullExpressionValue(value4, "selectedDate");
                LocalDateTime date2 = (LocalDateTime) value4;
                Objects.requireNonNull(model2);
                model2.launch(new UpdateDateTimeAction(model2, date2, null));
                break;
        }
    }

    public ClickListener(ObjectHolder localDateTime, com.google.android.material.timepicker.d_2 dialog, MealDetailFragment mealDetailFragment) {
        this.caseId = 3;
        this.receiver = localDateTime;
        this.arg1 = dialog;
        this.arg2 = mealDetailFragment;
    }

    public ClickListener(ObjectHolder objectHolder, com.google.android.material.timepicker.d_2 dialog, DetailFragment detailFragment) {
        this.caseId = 1;
        this.receiver = objectHolder;
        this.arg1 = dialog;
        this.arg2 = detailFragment;
    }

    public ClickListener(FavoritesAdapter favoritesAdapter, FavouriteFood item, FavoriteViewHolder holder) {
        this.caseId = 0;
        this.receiver = favoritesAdapter;
        this.arg1 = item;
        this.arg2 = holder;
    }

    public ClickListener(QaChipAdapter qaChipAdapter, Pair2 pair, QAElement qaElement) {
        this.caseId = 2;
        this.receiver = qaChipAdapter;
        this.arg1 = pair;
        this.arg2 = qaElement;
    }
}
