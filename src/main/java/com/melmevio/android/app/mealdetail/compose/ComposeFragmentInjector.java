/*
 * Called once per fragment, from injectOnce, on the component created at that fragment's first
 * attach.
 */
package com.melmevio.android.app.mealdetail.compose;

/**
 * ComposeDetailFragment casts its generated component to this type to inject the meal detail and
 * comment screens.
 */
public interface ComposeFragmentInjector {
    void injectComposeFragment(ComposeDetailFragment composeDetailFragment);
}
