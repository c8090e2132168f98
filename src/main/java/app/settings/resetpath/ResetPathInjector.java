/*
 * Declares the injection call that the reset-path base fragment makes on its component.
 */
package app.settings.resetpath;

import com.melmevio.android.ui.settings.resetpath.ResetPathFragment;

public interface ResetPathInjector {
    void inject(ResetPathFragment resetPathFragment);
}
