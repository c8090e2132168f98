/*
 * Injection entry point that the injectable fragment calls once on attach.
 */
package app.ui.tips;

import com.melmevio.android.ui.onboarding.tips.TipsFragment;

public interface TipsFragmentComponent {
    void injectTipsFragment(TipsFragment tipsFragment);
}
