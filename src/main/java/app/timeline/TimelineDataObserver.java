/*
 * Observer that feeds one of four LiveData sources into a combined footer state. Each instance
 * writes the new value into its own holder's A field and then calls
 * FooterMediatorCollector.buildFooterState with all four holders in a fixed order. The mediator is
 * therefore rebuilt from the latest value held for every source.
 */
package app.timeline;

import androidx.lifecycle.Observer;
import androidx.lifecycle.j0_2;

import app.model.Entry;
import app.model.ExperimentSeparator;
import app.model.TimelineFooter;
import com.melmevio.android.ui.timeline.FooterMediatorCollector;
import com.melmevio.android.ui.timeline.TimelineViewModel;
import fo.b0_2;

public final class TimelineDataObserver implements Observer {
    public final int variant;
    public final b0_2 sourceRef;
    public final j0_2 mediator;
    public final b0_2 firstOtherRef;
    public final b0_2 secondOtherRef;
    public final b0_2 thirdOtherRef;
    public final TimelineViewModel viewModel;

    /**
     * The three other holders are passed through unchanged and fill the remaining argument slots
     * in the order given here.
     */
    public TimelineDataObserver(b0_2 objectHolder, j0_2 mediatorLiveData, b0_2 objectHolder2, b0_2 objectHolder3, b0_2 objectHolder4, TimelineViewModel timelineViewModel, int i) {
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
        // variant names the source this observer listens to (0 separator, 1 footer, 2 entry,
        // otherwise a string), and sourceRef goes into that source's slot among the holder
        // arguments; for example, variant 2 passes sourceRef second, after firstOtherRef.
        switch (this.variant) {
            case 0:
                this.sourceRef.A = (ExperimentSeparator) obj;
                FooterMediatorCollector.buildFooterState(this.mediator, this.firstOtherRef, this.secondOtherRef, this.sourceRef, this.thirdOtherRef, this.viewModel);
                return;
            case 1:
                this.sourceRef.A = (TimelineFooter) obj;
                FooterMediatorCollector.buildFooterState(this.mediator, this.sourceRef, this.firstOtherRef, this.secondOtherRef, this.thirdOtherRef, this.viewModel);
                return;
            case 2:
                this.sourceRef.A = (Entry) obj;
                FooterMediatorCollector.buildFooterState(this.mediator, this.firstOtherRef, this.sourceRef, this.secondOtherRef, this.thirdOtherRef, this.viewModel);
                return;
            default:
                this.sourceRef.A = (String) obj;
                FooterMediatorCollector.buildFooterState(this.mediator, this.firstOtherRef, this.secondOtherRef, this.thirdOtherRef, this.sourceRef, this.viewModel);
                return;
        }
    }
}
