/*
 * Observer that updates a timeline separator row from LiveData in one of two modes, chosen by
 * variant. Variant 0 receives a collection of ExperimentSeparator values, finds the one whose id
 * matches the separator's experiment id, and fills the title, subtitle and date views of the
 * included experiment layout. Any other variant receives a TimelineFooter and picks a link icon
 * from the separator type's ordinal, using the fading icons when the footer carries an experiment.
 */
package app.timeline;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.melmevio.android.R;

import app.binding.ContentBinding;
import app.model.ExperimentSeparator;
import app.model.TimelineFooter;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;

public final class SeparatorBinder implements Observer {
    public final int variant;
    public final SimpleMealSeparator separator;
    public final TimelineHeaderHolder headerHolder;

    public SeparatorBinder(SimpleMealSeparator simpleMealSeparator, TimelineHeaderHolder timelineHeaderHolder, int i) {
        this.variant = i;
        this.separator = simpleMealSeparator;
        this.headerHolder = timelineHeaderHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        Object obj2;
        switch (this.variant) {
            case 0:
                SimpleMealSeparator separator = this.separator;
                TimelineHeaderHolder holder = this.headerHolder;
                Collection<ExperimentSeparator> collection = (Collection) obj;
                Intrinsics.checkNotNullParameter(separator, "$separator");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullExpressionValue(collection, "timelineHeader");
                // Linear search for the first matching id; obj2 ends as null when nothing matches,
                // and the views are then left unchanged.
                Iterator it2 = collection.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it2.next();
                    if (Intrinsics.areEqual(((ExperimentSeparator) obj2).getId(), separator.getExperimentId())) {
                        break;
                    }
                }
                ExperimentSeparator experimentSeparator = (ExperimentSeparator) obj2;
                if (experimentSeparator != null) {
                    ((TextView) ((ContentBinding) holder.getBinding().experimentSeparatorInclude).textExperimentSeparatorTitle).setText(experimentSeparator.getTitle());
                    ((TextView) ((ContentBinding) holder.getBinding().experimentSeparatorInclude).textExperimentSeparatorSubtitle).setText(experimentSeparator.getSubtitle());
                    ((TextView) ((ContentBinding) holder.getBinding().experimentSeparatorInclude).textExperimentDate).setText(experimentSeparator.getDate());
                    TextView textView = (TextView) ((ContentBinding) holder.getBinding().experimentSeparatorInclude).textExperimentDate;
                    Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.experimentSe\u2026nclude.textExperimentDate");
                    // The date view is VISIBLE (0) only for a non-empty date and GONE (8)
                    // otherwise; for example, an empty date string has length 0 and hides the
                    // view.
                    textView.setVisibility((experimentSeparator.getDate().length() > 0 ? 1 : 0) != 0 ? 0 : 8);
                    return;
                }
                return;
            default:
                SimpleMealSeparator separator2 = this.separator;
                TimelineHeaderHolder holder2 = this.headerHolder;
                TimelineFooter footer = (TimelineFooter) obj;
                Intrinsics.checkNotNullParameter(separator2, "$separator");
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                if (footer.getExperiment() != null) {
                    // The int first holds the ordinal and is then overwritten with a drawable id;
                    // only ordinals 0 and 2 have icons, so any other ordinal, such as 1, throws
                    // NotImplementedError.
                    int iconRes = separator2.getType().ordinal();
                    if (iconRes == 0) {
                        iconRes = R.drawable.ic_link_on_path_fading;
                    } else if (iconRes == 2) {
                        iconRes = R.drawable.ic_link_to_on_path_fading;
                    } else {
                        throw new NotImplementedError();
                    }
                    ((ImageView) holder2.getBinding().image).setImageResource(iconRes);
                    return;
                }
                // Same ordinal mapping as above, but with the non-fading icons used when the
                // footer has no experiment.
                int iconRes2 = separator2.getType().ordinal();
                if (iconRes2 == 0) {
                    iconRes2 = R.drawable.ic_link_on_path;
                } else if (iconRes2 == 2) {
                    iconRes2 = R.drawable.ic_link_to_on_path;
                } else {
                    throw new NotImplementedError();
                }
                ((ImageView) holder2.getBinding().image).setImageResource(iconRes2);
                return;
        }
    }
}
