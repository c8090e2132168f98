/*
 * Contract for injecting dependencies into the experiment-end final-thoughts fragment in one call.
 */
package app.experiment;

import com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsFragment;

public interface ExperimentEndInjector {

  void injectExperimentEnd(
      ExperimentEndFinalThoughtsFragment experimentEndFinalThoughtsFragment);
}
