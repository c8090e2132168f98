/*
 * Observer that renders a TimelineFooter into the footer view holder: title and subtitle, an
 * optional experiment separator section, a footer button and a no-entry arrow. When the footer
 * carries an experiment, the separator group is shown and filled; otherwise it is hidden. The
 * readOnly flag captured at construction suppresses the button.
 */
package app.timeline;

import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.melmevio.android.R;

import app.binding.ContentBinding;
import app.model.ExperimentSeparator;
import app.model.TimelineFooter;
import comingsoon.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineEntryObserver implements Observer {
    public final FoodSummaryViewHolder viewHolder;
    public final boolean readOnly;

    public TimelineEntryObserver(FoodSummaryViewHolder foodSummaryViewHolder, boolean z) {
        this.viewHolder = foodSummaryViewHolder;
        this.readOnly = z;
    }

    @Override
    public final void onChanged(Object obj) {
        FoodSummaryViewHolder fragment = this.viewHolder;
        boolean readOnly = this.readOnly;
        TimelineFooter footer = (TimelineFooter) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.binding.textFooterTitle.setText(footer.title);
        fragment.binding.textFooterSubtitle.setText(footer.subtitle);
        ExperimentSeparator experiment = footer.getExperiment();
        // unit stays null exactly when there is no experiment, which is how the block below knows
        // to hide the group.
        Unit unit = null;
        if (experiment != null) {
            ImageView imageView = (ImageView) ((ContentBinding) fragment.binding.experimentSeparatorInclude).experimentSeparatorBar;
            // The tiled wave bar is only built once per view
            if (imageView.getDrawable() == null) {
                // Decodes the wave bitmap and tiles it in both directions so it fills the bar at
                // any size.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(fragment.itemView.getResources(), BitmapFactory.decodeResource(fragment.itemView.getResources(), R.drawable.ic_wave_separator));
                bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
                bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
                ImageView imageView2 = (ImageView) ((ContentBinding) fragment.binding.experimentSeparatorInclude).experimentSeparatorBar;
                imageView2.setImageDrawable(bitmapDrawable);
            }
            Group group = (Group) fragment.binding.experimentSeparatorGroup;
            Intrinsics.checkNotNullExpressionValue(group, "viewBinding.experimentSeparatorGroup");
            // 0 is View.VISIBLE.
            group.setVisibility(0);
            TextView textView2 = (TextView) ((ContentBinding) fragment.binding.experimentSeparatorInclude).textExperimentSeparatorTitle;
            textView2.setText(experiment.getTitle());
            TextView textView3 = (TextView) ((ContentBinding) fragment.binding.experimentSeparatorInclude).textExperimentSeparatorSubtitle;
            textView3.setText(experiment.getSubtitle());
            TextView textView4 = (TextView) ((ContentBinding) fragment.binding.experimentSeparatorInclude).textExperimentDate;
            textView4.setText(experiment.getDate());
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            Group group2 = (Group) fragment.binding.experimentSeparatorGroup;
            Intrinsics.checkNotNullExpressionValue(group2, "viewBinding.experimentSeparatorGroup");
            // 8 is View.GONE, so the whole separator section collapses when there is no
            // experiment.
            group2.setVisibility(8);
        }
        MaterialButton materialButton = (MaterialButton) fragment.binding.footerButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "");
        // The button shows only when the footer has an entry and the view is not read-only; for
        // example, hasAnyEntry true with readOnly true gives GONE.
        materialButton.setVisibility(((footer.hasAnyEntry && !readOnly) ? 1 : 0) != 0 ? 0 : 8);
        // A new ClickHandler holding this footer replaces the listener on every change, so clicks
        // act on the latest footer.
        materialButton.setOnClickListener(new ClickHandler(footer));
        View view = fragment.binding.noEntryArrow;
        Intrinsics.checkNotNullExpressionValue(view, "viewBinding.noEntryArrow");
        // The arrow is the reverse of the entry flag: it is visible only when hasAnyEntry is
        // false, whatever readOnly is.
        view.setVisibility(!footer.hasAnyEntry ? 0 : 8);
    }
}
