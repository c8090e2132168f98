/*
 * Lets the Hilt component inject a ConnectAddFragment's dependencies through a single method.
 */
package connect;

import com.melmevio.android.ui.connect.ConnectAddFragment;

public interface AddFragmentInjector {
    void injectAdd(ConnectAddFragment connectAddFragment);
}
