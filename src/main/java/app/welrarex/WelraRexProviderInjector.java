package app.welrarex;

import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderFragment;

/**
 * The generated component is cast to this type to inject WelraRexProviderFragment.
 */
public interface WelraRexProviderInjector {
    void inject(WelraRexProviderFragment welraRexProviderFragment);
}
