/*
 * Lets WebShareFragment instances receive their injected dependencies.
 */
package app.webshare;

import com.melmevio.android.ui.webshare.WebShareFragment;

public interface WebShareInjector {
    public void injectFragment(WebShareFragment fragment);
}
