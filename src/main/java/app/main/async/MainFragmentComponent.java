/*
 * Declares the injection entry point that HiltFragment casts its component to.
 */
package app.main.async;

import com.melmevio.android.ui.main.MainFragment;

public interface MainFragmentComponent {
    void inject(MainFragment fragment);
}
