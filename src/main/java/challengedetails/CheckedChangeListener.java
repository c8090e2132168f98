/*
 * Routes a switch toggle to one of two fragments' view models, chosen by the constructor that
 * built the listener. The simple details screen receives a SwitchOn or SwitchOff event. The add
 * screen rewrites its loaded QA with the new checked value. The target fragment's view model is
 * fetched anew on every toggle instead of being cached.
 */
package challengedetails;

import android.widget.CompoundButton;

import com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleFragment;
import com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleViewModel;
import com.melmevio.android.ui.obriren.AddObriRenFragment;
import com.melmevio.android.ui.obriren.AddObriRenViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.obriren.QaLoadedState;
import app.model.QA;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The target is held as Object so that one listener type serves both fragments;
     * onCheckedChanged casts it back according to label.
     */
    public final Object target;
    public final int label;

    public CheckedChangeListener(ChallengeDetailsSimpleFragment challengeDetailsSimpleFragment) {
        this.label = 0;
        this.target = challengeDetailsSimpleFragment;
    }

    public CheckedChangeListener(AddObriRenFragment addObriRenFragment) {
        this.label = 1;
        this.target = addObriRenFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.label;
        Object obj = this.target;
        // Label 0 means target is a ChallengeDetailsSimpleFragment; any other value means an
        // AddObriRenFragment.
        switch (i) {
            case 0:
                ChallengeDetailsSimpleFragment challengeDetailsSimpleFragment = (ChallengeDetailsSimpleFragment) obj;
                int i2 = ChallengeDetailsSimpleFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(challengeDetailsSimpleFragment, "this$0");
                ((ChallengeDetailsSimpleViewModel) challengeDetailsSimpleFragment.getViewModel()).onSwitchChanged(z ? SwitchOn.INSTANCE : SwitchOff.INSTANCE);
                return;
            default:
                AddObriRenFragment addObriRenFragment = (AddObriRenFragment) obj;
                Intrinsics.checkNotNullParameter(addObriRenFragment, "this$0");
                AddObriRenFragment.Companion companion = AddObriRenFragment.Companion;
                AddObriRenViewModel addObriRenViewModel = (AddObriRenViewModel) addObriRenFragment.getViewModel();
                // The toggle is ignored unless the current state is a QaLoadedState whose qa is
                // non-null.
                Object value = addObriRenViewModel.state.getValue();
                QaLoadedState loadedState;
                if (value instanceof QaLoadedState) {
                    loadedState = (QaLoadedState) value;
                } else {
                    loadedState = null;
                }
                if (loadedState != null) {
                    QA qa = loadedState.qa;
                    if (qa != null) {
                        // Builds a copy of qa in which every field is read back unchanged except
                        // the argument after getElements(), which takes the new checked value z.
                        // The copy is then pushed back through updateState.
                        addObriRenViewModel.updateState(new QA(qa.getSequence(), qa.getTitle(), qa.getId(), qa.getAssignedTypes(), qa.getElements(), z, qa.isVisible(), qa.getDeleted(), qa.getReadOnly(), qa.getCoachID()));
                    }
                }
                return;
        }
    }
}
