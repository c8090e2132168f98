package app.experiment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import challenge.ChallengeInteractor;
import challenge.MappedExperimentFlow;
import app.model.ChallengeUserData;

import com.melmevio.android.ui.timeline.TimelineViewModel;

import fo.Intrinsics;
import fo.b0_2;

import java.util.List;
import java.util.Set;

import logging.AppLogger;

import tn.Pair;

import un.CollectionsKt;

import yq.Flow;

public final class ExperimentsLiveDataObserver implements Observer {
   public final int kind;
   public final b0_2 source;
   public final Object target;
   public final MediatorLiveData mediator;

   public ExperimentsLiveDataObserver(b0_2 source, List target, MediatorLiveData mediator) {
      this.kind = 0;
      this.source = source;
      this.target = target;
      this.mediator = mediator;
   }

   public ExperimentsLiveDataObserver(b0_2 source, TimelineViewModel target, MediatorLiveData mediator) {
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
            source.A = string;
            final Object first = CollectionsKt.o0((List) target);
            ExperimentDetailsHeaderItem element = null;
            if (first instanceof ExperimentDetailsHeaderItem) {
               element = (ExperimentDetailsHeaderItem) first;
            }
            if (element != null) {
               String s = (String) source.A;
               ((List) this.target).set(0, element.copy(element.lifeStyleGoal, element.challengeTitle, element.startedText,
                       element.percentageText, element.totalMeals, element.isFirstLoad, s));
               mediator.l(target);
            }
            return;
         }
         default: {
            final Set updatedSet = (Set) o;
            Intrinsics.checkNotNullParameter(this.source, "$currentChallengesSource");
            Intrinsics.checkNotNullParameter(this.target, "");
            Intrinsics.checkNotNullParameter(this.mediator, "$this_apply");
            AppLogger.INSTANCE.log("experimentsMediatorLiveData -> experimentsLiveData new data");
            final LiveData experimentsLiveData = (LiveData) this.source.A;
            if (experimentsLiveData != null) {
               mediator.removeSource(experimentsLiveData);
            }
            final ChallengeInteractor experimentRepository = ((TimelineViewModel) this.target).experimentRepository;
            final Set<Pair<String, String>> expandedPairs = ((TimelineViewModel) this.target).expandedPairs;
            Intrinsics.checkNotNullParameter(expandedPairs, "experiments");
            final Flow<ChallengeUserData> flow = experimentRepository.challengeDataSource.getUserDataOfChallenges(CollectionsKt.V0(expandedPairs));
            final LiveData liveData = androidx.lifecycle.s_2.a(new MappedExperimentFlow(flow, experimentRepository), null, 0L, 3);
            source.A = liveData;
            mediator.addSource(liveData, new co.bridato.rainbowcake.internal.livedata.c_2(mediator, 6));
            return;
         }
      }
   }
}
