package app.timeline;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.model.Entry;
import app.model.ExperimentSeparator;
import app.model.TimelineFooter;
import com.melmevio.android.ui.timeline.FooterMediatorCollector;
import com.melmevio.android.ui.timeline.TimelineViewModel;
import kotlin.jvm.internal.Ref;

/**
 * One class serves four sources, chosen by variant: 0 ExperimentSeparator, 1 TimelineFooter, 2
 * Entry, any other String.
 */
public final class TimelineDataObserver implements Observer {
    public final int variant;
    public final Ref.ObjectRef sourceRef;
    public final MediatorLiveData mediator;
    public final Ref.ObjectRef firstOtherRef;
    public final Ref.ObjectRef secondOtherRef;
    public final Ref.ObjectRef thirdOtherRef;
    public final TimelineViewModel viewModel;

    public TimelineDataObserver(Ref.ObjectRef objectHolder, MediatorLiveData mediatorLiveData, Ref.ObjectRef objectHolder2, Ref.ObjectRef objectHolder3, Ref.ObjectRef objectHolder4, TimelineViewModel timelineViewModel, int i) {
        this.variant = i;
        this.sourceRef = objectHolder;
        this.mediator = mediatorLiveData;
        this.firstOtherRef = objectHolder2;
        this.secondOtherRef = objectHolder3;
        this.thirdOtherRef = objectHolder4;
        this.viewModel = timelineViewModel;
    }

    // Stores the new value in its holder, then rebuilds the combined state
    @Override
    public final void onChanged(Object obj) {
        // buildFooterState takes its holder slots as footer, entry, experiment, string. Each case
        // puts sourceRef in its own slot, so the caller must pass the three other holders in the
        // order of the slots that remain.
        switch (this.variant) {
            case 0:
                this.sourceRef.element = (ExperimentSeparator) obj;
                FooterMediatorCollector.buildFooterState(this.mediator, this.firstOtherRef, this.secondOtherRef, this.sourceRef, this.thirdOtherRef, this.viewModel);
                return;
            case 1:
                this.sourceRef.element = (TimelineFooter) obj;
                FooterMediatorCollector.buildFooterState(this.mediator, this.sourceRef, this.firstOtherRef, this.secondOtherRef, this.thirdOtherRef, this.viewModel);
                return;
            case 2:
                this.sourceRef.element = (Entry) obj;
                FooterMediatorCollector.buildFooterState(this.mediator, this.firstOtherRef, this.sourceRef, this.secondOtherRef, this.thirdOtherRef, this.viewModel);
                return;
            default:
                // Any variant above 2 lands here, and a non-String value then fails the cast.
                this.sourceRef.element = (String) obj;
                FooterMediatorCollector.buildFooterState(this.mediator, this.firstOtherRef, this.secondOtherRef, this.thirdOtherRef, this.sourceRef, this.viewModel);
                return;
        }
    }
}
