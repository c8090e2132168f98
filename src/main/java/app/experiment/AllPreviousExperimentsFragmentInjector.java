/*
 * Hilt component entry point that injects dependencies into an AllPreviousExperimentsFragment.
 */
package app.experiment;

import com.melmevio.android.ui.experiment.AllPreviousExperimentsFragment;

public interface AllPreviousExperimentsFragmentInjector {
   void injectAllPreviousExperiments(AllPreviousExperimentsFragment fragment);
}
