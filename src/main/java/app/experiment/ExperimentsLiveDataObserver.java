/*
 * LiveData observer that does one of two jobs, selected by kind. Kind 0 records an emitted string
 * in a Ref. If the target list starts with a header item, it also rewrites that header with the
 * string as its last field and republishes the list. Kind 1 responds to a changed set by swapping
 * the mediator's experiments source. It detaches the previous LiveData held in the Ref, builds a
 * new one from the view model's expanded pairs, stores it back in the Ref and attaches it.
 */
package app.experiment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import challenge.ChallengeInteractor;
import challenge.MappedExperimentFlow;
import app.model.ChallengeUserData;

import com.melmevio.android.ui.timeline.TimelineViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.Set;

import logging.AppLogger;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.flow.Flow;

public final class ExperimentsLiveDataObserver implements Observer {
   public final int kind;
   public final Ref.ObjectRef source;
   public final Object target;
   public final MediatorLiveData mediator;

   public ExperimentsLiveDataObserver(Ref.ObjectRef source, List target, MediatorLiveData mediator) {
      this.kind = 0;
      this.source = source;
      this.target = target;
      this.mediator = mediator;
   }

   public ExperimentsLiveDataObserver(Ref.ObjectRef source, TimelineViewModel target, MediatorLiveData mediator) {
      this.kind = 1;
      this.source = source;
      this.target = target;
      this.mediator = mediator;
   }

   @Override
   public final void onChanged(final Object o) {
      switch (kind) {
         case 0: {
            final String string = (String) o;
            // Stored even when no header exists yet, so later readers of the Ref see the latest
            // value.
            source.element = string;
            final Object first = CollectionsKt.firstOrNull((List) target);
            ExperimentDetailsHeaderItem element = null;
            if (first instanceof ExperimentDetailsHeaderItem) {
               element = (ExperimentDetailsHeaderItem) first;
            }
            // Without a header nothing is emitted and the list is left unchanged.
            if (element != null) {
               // Every header field is copied except the last, which becomes the new string.
               String s = (String) source.element;
               ((List) this.target).set(0, element.copy(element.getGoal(), element.getExperimentName(), element.getStartedTitle(),
                       element.getOnPathMeals(), element.getAllMeals(), element.getReadOnly(), s));
               mediator.setValue(target);
            }
            return;
         }
         default: {
            final Set updatedSet = (Set) o;
            Intrinsics.checkNotNullParameter(this.source, "$currentChallengesSource");
            Intrinsics.checkNotNullParameter(this.target, "");
            Intrinsics.checkNotNullParameter(this.mediator, "$this_apply");
            AppLogger.INSTANCE.log("experimentsMediatorLiveData -> experimentsLiveData new data");
            final LiveData experimentsLiveData = (LiveData) this.source.element;
            // Removing the old source first keeps a single experiments query attached; the Ref is
            // null on the first run.
            if (experimentsLiveData != null) {
               mediator.removeSource(experimentsLiveData);
            }
            final ChallengeInteractor experimentRepository = ((TimelineViewModel) this.target).experimentRepository;
            final Set<Pair<String, String>> expandedPairs = ((TimelineViewModel) this.target).expandedPairs;
            Intrinsics.checkNotNullParameter(expandedPairs, "experiments");
            // toList copies the pairs, so the query uses a snapshot of the set as it is now.
            final Flow<ChallengeUserData> flow = experimentRepository.challengeDataSource.loadExperimentsByIdsAndUserDataIds(CollectionsKt.toList(expandedPairs));
            // The flow is wrapped with the repository in MappedExperimentFlow and converted to
            // LiveData, which collects while it has active observers.
            final LiveData liveData = FlowLiveDataConversions.asLiveData(new MappedExperimentFlow(flow, experimentRepository));
            // Saved so that the next emission can remove this source.
            source.element = liveData;
            mediator.addSource(liveData, new co.bridato.rainbowcake.internal.livedata.ChangeObserver(mediator, 6));
            return;
         }
      }
   }
}
