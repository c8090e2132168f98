/*
 * Lets the Hilt component inject a ConnectMainFragment's dependencies through a single method.
 */
package connect;

import com.melmevio.android.ui.connect.ConnectMainFragment;

public interface MainFragmentInjector {
    void injectMain(ConnectMainFragment connectMainFragment);
}
