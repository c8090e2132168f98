/*
 * Handles clicks on MainFragment views, where the position given at construction decides what a
 * tap sends to MainViewModel. Positions 0 to 3 dispatch a fixed action singleton. Any other value
 * starts an ExperimentTitlePressedCoroutine through execute; MainFragmentObserver uses position 4
 * for the title text.
 */
package app.main.async;

import android.view.View;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.melmevio.android.ui.main.MainFragment;
import com.melmevio.android.ui.main.MainViewModel;
import com.melmevio.android.ui.settings.SettingsViewModel;

public final class MainFragmentClickListener implements View.OnClickListener {
    /**
     * Positions 1 and 3 dispatch the same ShowAllExperimentsIdle action, so they behave the same.
     */
    public final int position;

    public final MainFragment fragment;

    public MainFragmentClickListener(MainFragment fragment, final int position) {
        this.position = position;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        // Every branch casts getViewModel to MainViewModel, so the fragment's view model must be
        // that type.
        switch (position) {
            case 0:
                MainFragment mainFragment = fragment;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                ((MainViewModel) mainFragment.getViewModel()).dispatch(MainViewModel.ChallengeListAction.INSTANCE);
                break;
            case 1:
                MainFragment mainFragment2 = fragment;
                MainFragment.Companion companion2 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment2, "this$0");
                ((MainViewModel) mainFragment2.getViewModel()).dispatch(SettingsViewModel.ShowAllExperimentsIdle.INSTANCE);
                break;
            case 2:
                MainFragment mainFragment3 = fragment;
                MainFragment.Companion companion3 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment3, "this$0");
                ((MainViewModel) mainFragment3.getViewModel()).dispatch(SettingsViewModel.MenuAction.INSTANCE);
                break;
            case 3:
                MainFragment mainFragment4 = fragment;
                MainFragment.Companion companion4 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment4, "this$0");
                ((MainViewModel) mainFragment4.getViewModel()).dispatch(SettingsViewModel.ShowAllExperimentsIdle.INSTANCE);
                break;
            default:
                MainFragment mainFragment5 = fragment;
                MainFragment.Companion companion5 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment5, "this$0");
                MainViewModel mainViewModel = (MainViewModel) mainFragment5.getViewModel();
                // Each tap creates a new coroutine block bound to the view model read at click
                // time.
                mainViewModel.execute(false, (scope, continuation) -> new ExperimentTitlePressedCoroutine(mainViewModel).invoke(continuation));
                break;
        }
    }
}
