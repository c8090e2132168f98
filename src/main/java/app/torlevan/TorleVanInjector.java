package app.torlevan;

import com.melmevio.android.ui.torlevan.TorleVanFragment;

/**
 * The generated component is cast to this type so it can inject TorleVanFragment.
 */
public interface TorleVanInjector {
    void inject(TorleVanFragment torleVanFragment);
}
