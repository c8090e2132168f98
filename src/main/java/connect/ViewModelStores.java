/*
 * Returns the host activity's view model store for activity-scoped view models. The call throws
 * when the fragment is detached or the store is null.
 */
package connect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStores {
    public static ViewModelStore viewModelStoreOf(Fragment fragment, String str) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, str);
        return viewModelStore;
    }
}
