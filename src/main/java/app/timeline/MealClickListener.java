/*
 * Forwards a click on a meal row to the adapter's onMealClick callback, passing the meal captured
 * at construction.
 */
package app.timeline;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MealClickListener implements View.OnClickListener {
    public final int variant;
    public final TimelineAdapter adapter;
    public final Meal meal;

    /**
     * variant selects the branch in onClick, but both branches pass the same meal to the same
     * callback, so every variant value behaves alike.
     */
    public MealClickListener(TimelineAdapter timelineAdapter, Meal meal, int i) {
        this.variant = i;
        this.adapter = timelineAdapter;
        this.meal = meal;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                TimelineAdapter adapter = this.adapter;
                Meal meal = this.meal;
                // These checks throw if the adapter or meal is null, before the callback runs.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(meal, "$meal");
                adapter.onMealClick.invoke(meal);
                return;
            default:
                TimelineAdapter adapter2 = this.adapter;
                Meal meal2 = this.meal;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(meal2, "$meal");
                adapter2.onMealClick.invoke(meal2);
                return;
        }
    }
}
