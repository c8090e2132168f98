/*
 * Hilt component entry point that injects an ExperimentDetailsFragment.
 */
package app.experiment;

import com.melmevio.android.ui.experiment.ExperimentDetailsFragment;

public interface ExperimentDetailsFragmentInjector {
   void injectExperimentDetails(ExperimentDetailsFragment fragment);
}
