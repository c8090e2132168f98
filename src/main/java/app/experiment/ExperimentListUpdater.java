/*
 * Keeps a header item at index 0 of a shared experiment list in step with the latest challenge
 * user data. Each emission either replaces the existing header or inserts a new one, then
 * republishes the same list instance through the mediator. The header's last field is read from a
 * shared Ref whose element another observer may set, so the header reflects both sources.
 */
package app.experiment;

import android.text.SpannableString;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.formatting.ExperimentFormatter;
import app.model.ChallengeUserData;

import com.melmevio.android.ui.experiment.ExperimentDetailsViewModel;

import kotlin.jvm.internal.Ref;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ExperimentListUpdater implements Observer {
   public final List experiments;
   public final ExperimentFormatter formatter;
   public final ExperimentDetailsViewModel viewModel;
   public final Ref.ObjectRef holder;
   public final MediatorLiveData mediator;

   public ExperimentListUpdater(List experiments, ExperimentFormatter formatter, ExperimentDetailsViewModel viewModel, Ref.ObjectRef holder, MediatorLiveData mediator) {
      this.experiments = experiments;
      this.formatter = formatter;
      this.viewModel = viewModel;
      this.holder = holder;
      this.mediator = mediator;
   }

   @Override
   public final void onChanged(final Object o) {
      final ChallengeUserData ud = (ChallengeUserData) o;
      Object o2 = CollectionsKt.firstOrNull(experiments);
      // unit stays null unless the replace path ran, and that null is what triggers the insert
      // below.
      Unit unit = null;
      ExperimentDetailsHeaderItem header;
      if (o2 instanceof ExperimentDetailsHeaderItem) {
         header = (ExperimentDetailsHeaderItem) o2;
      } else {
         header = null;
      }
      // Replace the existing header item, or insert one when the list has none
      if (header != null) {
         String lifeStyleGoal;
         // A null goal becomes an empty string, on both paths.
         if (ud.lifeStyleGoal == null) {
            lifeStyleGoal = "";
         } else {
            lifeStyleGoal = ud.lifeStyleGoal;
         }
         final String challengeTitle = ud.challengeTitle;
         final SpannableString startedText = formatter.experimentStartedText(ud.startDate);
         final String percentageText = formatter.percentageText(ud.numberOfOnPathMeals, ud.numberOfOffPathMeals);
         // The meal total is on-path plus off-path, so 3 and 2 give 5; the formatter builds the
         // percentage text from the same two counts.
         final int plus = ud.numberOfOnPathMeals + ud.numberOfOffPathMeals;
         // readOnly copies the view model's isFirstLoad as it is at the moment of this emission.
         final boolean readOnly = viewModel.isFirstLoad;
         final String s = (String) holder.element;
         experiments.set(0, header.copy(lifeStyleGoal, challengeTitle, startedText, percentageText, plus, readOnly, s));
         unit = Unit.INSTANCE;
      }
      if (unit == null) {
         String lifeStyleGoal;
         if (ud.lifeStyleGoal == null) {
            lifeStyleGoal = "";
         } else {
            lifeStyleGoal = ud.lifeStyleGoal;
         }
         // Reached for an empty list or one whose first item is not a header; an existing first
         // item shifts to index 1.
         experiments.add(0, new ExperimentDetailsHeaderItem(lifeStyleGoal, ud.challengeTitle, this.formatter.experimentStartedText(ud.startDate), this.formatter.percentageText(ud.numberOfOnPathMeals, ud.numberOfOffPathMeals), ud.numberOfOnPathMeals + ud.numberOfOffPathMeals, this.viewModel.isFirstLoad, (String) this.holder.element));
      }
      // The same list instance is posted every time, so observers receive the in-place edits.
      this.mediator.setValue(this.experiments);
   }
}
