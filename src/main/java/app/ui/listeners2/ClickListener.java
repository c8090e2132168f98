/*
 * Routes clicks from four screens through one View.OnClickListener whose constructor overload
 * fixes caseId and three untyped slots, cast back in onClick. Case 0 toggles a favourite's
 * selection in FavoritesViewModel and animates its card. Cases 1 and 3 clamp a time-picker choice
 * to now and start a date/time update on a meal detail view model. Case 2 wobbles a QA chip and
 * reports the change through the adapter's callback. The time cases write the clamped date back
 * into a Ref.ObjectRef shared with the caller.
 */
package app.ui.listeners2;

import android.view.View;
import android.view.animation.Animation;

import app.mealdetail.DetailFragment;
import app.mealdetail.QaChipAdapter;
import app.mealdetail.UpdateDateAndTimeCoroutineKt;
import app.mealdetail.compose.UpdateDateTimeAction;
import app.model.FavouriteFood;
import app.model.QA;
import app.model.QAElement;

import com.melmevio.android.ui.favorites.FavoritesViewModel;
import com.melmevio.android.ui.mealdetail.MealDetailViewModel;
import com.melmevio.android.ui.mealdetail.compose.MealDetailFragment;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.LocalDateTime;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.ViewModelFragment;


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
                FavoritesViewModel viewModel = adapter.getViewModel();
                Intrinsics.checkNotNullExpressionValue(item, "item");
                Objects.requireNonNull(viewModel);
                // Single-selection toggle: an item in removedIds leaves it; otherwise an item in
                // addedIds leaves it; otherwise addedIds is cleared and holds just this item. E.g.
                // with addedIds {A}, tapping B gives {B}, and tapping B again gives {}.
                if (!viewModel.removedIds.remove(item) && !viewModel.addedIds.remove(item)) {
                    viewModel.addedIds.clear();
                    viewModel.addedIds.add(item);
                }
                // Only a FavoritesLoaded state is re-emitted, with the same list, a flag that is
                // true while some item is added, and false as the last field; any other state is
                // left as is.
                Object value = viewModel.getMutableState().getValue();
                FavoritesLoaded favoritesLoadedState = value instanceof FavoritesLoaded ? (FavoritesLoaded) value : null;
                if (favoritesLoadedState != null) {
                    viewModel.getMutableState().setValue(favoritesLoadedState.copy(favoritesLoadedState.getList(), !viewModel.addedIds.isEmpty(), false));
                }
                // Runs after the sets change, so actionFor sees the new selection.
                adapter.animateCard(holder, viewModel.actionFor(item));
                break;
            case 1:
                Ref.ObjectRef localDateTime = (Ref.ObjectRef) receiver;
                MaterialTimePicker dialog = (MaterialTimePicker) arg1;
                ViewModelFragment fragment = (DetailFragment) arg2;
                Intrinsics.checkNotNullParameter(localDateTime, "$selectedDate");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "");
                // Keeps the date, takes the hour and minute from the picker and never goes past
                // now; e.g. picking 23:30 today at 18:00 stores the current time instead.
                localDateTime.element = ComparisonsKt.minOf(((LocalDateTime) localDateTime.element).withHour(dialog.getHour()).withMinute(dialog.getMinute()), LocalDateTime.now());
                DetailFragment.Companion companion = DetailFragment.Companion;
                MealDetailViewModel model = (MealDetailViewModel) fragment.getViewModel();
                Object value2 = localDateTime.element;
                Intrinsics.checkNotNullExpressionValue(value2, "selectedDate");
                LocalDateTime date = (LocalDateTime) value2;
                // The clamped value is captured in a local, so the coroutine uses it even if the
                // ref changes later.
                model.launch((scope, continuation) -> UpdateDateAndTimeCoroutineKt.updateDateAndTimeCoroutine(model, date, continuation));
                break;
            case 2:
                QaChipAdapter chipAdapter = (QaChipAdapter) receiver;
                Pair pair = (Pair) arg1;
                QAElement qaElement = (QAElement) arg2;
                Intrinsics.checkNotNullParameter(chipAdapter, "");
                Intrinsics.checkNotNullParameter(qaElement, "$qaElement");
                // The wobble plays on the clicked view itself.
                Object value3 = chipAdapter.getWobbleAnimation();
                Intrinsics.checkNotNullExpressionValue(value3, "<get-wobbleAnimation>(...)");
                view.startAnimation((Animation) value3);
                Function5<String, String, String, String, Boolean, Unit> function5 = chipAdapter.getOnChipChanged();
                QA qa = (QA) pair.getFirst();
                // The last argument is the opposite of the view's current selected state; the QA
                // comes from the pair's first value.
                function5.invoke(qa.getId(), qaElement.getId(), qa.getTitle(), qaElement.getName(), Boolean.valueOf(!view.isSelected()));
                break;
            // Reached only by caseId 3 from the MealDetailFragment constructor; it clamps the date
            // as in case 1, but the update goes through UpdateDateTimeAction on the compose view
            // model, with null as the last argument.
            default:
                Ref.ObjectRef localDateTime2 = (Ref.ObjectRef) receiver;
                MaterialTimePicker dialog2 = (MaterialTimePicker) arg1;
                MealDetailFragment mealDetailFragment = (MealDetailFragment) arg2;
                Intrinsics.checkNotNullParameter(localDateTime2, "$selectedDate");
                Intrinsics.checkNotNullParameter(dialog2, "$this_apply");
                Intrinsics.checkNotNullParameter(mealDetailFragment, "");
                localDateTime2.element = ComparisonsKt.minOf(((LocalDateTime) localDateTime2.element).withHour(dialog2.getHour()).withMinute(dialog2.getMinute()), LocalDateTime.now());
                com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel model2 = mealDetailFragment.getViewModel();
                Object value4 = localDateTime2.element;
                Intrinsics.checkNotNullExpressionValue(value4, "selectedDate");
                LocalDateTime date2 = (LocalDateTime) value4;
                Objects.requireNonNull(model2);
                model2.launch(new UpdateDateTimeAction(model2, date2, null));
                break;
        }
    }

    /**
     * Case 3, the compose meal detail screen.
     */
    public ClickListener(Ref.ObjectRef localDateTime, MaterialTimePicker dialog, MealDetailFragment mealDetailFragment) {
        this.caseId = 3;
        this.receiver = localDateTime;
        this.arg1 = dialog;
        this.arg2 = mealDetailFragment;
    }

    /**
     * Case 1, the older DetailFragment screen.
     */
    public ClickListener(Ref.ObjectRef objectHolder, MaterialTimePicker dialog, DetailFragment detailFragment) {
        this.caseId = 1;
        this.receiver = objectHolder;
        this.arg1 = dialog;
        this.arg2 = detailFragment;
    }

    /**
     * Case 0, a tap on a favourite card.
     */
    public ClickListener(FavoritesAdapter favoritesAdapter, FavouriteFood item, FavoriteViewHolder holder) {
        this.caseId = 0;
        this.receiver = favoritesAdapter;
        this.arg1 = item;
        this.arg2 = holder;
    }

    /**
     * Case 2; the pair's first value must be a QA.
     */
    public ClickListener(QaChipAdapter qaChipAdapter, Pair pair, QAElement qaElement) {
        this.caseId = 2;
        this.receiver = qaChipAdapter;
        this.arg1 = pair;
        this.arg2 = qaElement;
    }
}
