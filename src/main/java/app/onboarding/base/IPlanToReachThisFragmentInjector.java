/*
 * Declares one method through which a component injects dependencies into an
 * IPlanToReachThisFragment.
 */
package app.onboarding.base;

import com.melmevio.android.ui.onboarding.compose.fragment.IPlanToReachThisFragment;

public interface IPlanToReachThisFragmentInjector {
   void inject(IPlanToReachThisFragment fragment);
}
