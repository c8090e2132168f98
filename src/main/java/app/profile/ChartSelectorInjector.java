/*
 * Declares the injection call that BaseChartSelectorFragment makes once per instance.
 */
package app.profile;

import com.melmevio.android.ui.profile.ChartSelectorFragment;

public interface ChartSelectorInjector {
    public void inject(ChartSelectorFragment fragment);
}
