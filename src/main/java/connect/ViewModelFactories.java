/*
 * Returns the host activity's default view model factory, so a fragment can build view models
 * scoped to its activity. requireActivity throws if the fragment is detached, and str names the
 * expression in the null-check error.
 */
package connect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactories {
    public static ViewModelProvider.Factory defaultFactoryOf(Fragment fragment, String str) {
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, str);
        return defaultViewModelProviderFactory;
    }
}
