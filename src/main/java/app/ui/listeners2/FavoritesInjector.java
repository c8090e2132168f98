/*
 * Declares the injection entry point that HiltBaseFragment casts its generated component to.
 */
package app.ui.listeners2;

import com.melmevio.android.ui.favorites.FavoritesFragment;

public interface FavoritesInjector {
    void injectFragment(FavoritesFragment favoritesFragment);
}
