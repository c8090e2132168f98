/*
 * Lets the fragment component inject a CombineMealsFragment.
 */
package app.settings.jobs;

import com.melmevio.android.ui.settings.CombineMealsFragment;

public interface CombineMealsInjector {
    void inject(CombineMealsFragment combineMealsFragment);
}
