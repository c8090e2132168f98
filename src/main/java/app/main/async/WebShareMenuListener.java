package app.main.async;

import android.view.MenuItem;
import android.widget.PopupMenu;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.melmevio.android.R;
import com.melmevio.android.ui.main.MainFragment;
import com.melmevio.android.ui.main.MainViewModel;

public final class WebShareMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainFragment fragment;

    public WebShareMenuListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainFragment mainFragment = fragment;
        MainFragment.Companion companion = MainFragment.Companion;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        int itemId = item.getItemId();
        // Only the webShare item is handled. Any other item id throws NotImplementedError instead of returning
        // false, so new menu items must be added here.
        if (itemId == R.id.webShare) {
            MainViewModel mainViewModel = (MainViewModel) mainFragment.getViewModel();
            mainViewModel.execute(false, (scope, continuation) -> new WebShareClickedCoroutine(mainViewModel).invoke(continuation));
            return true;
        }
        throw new kotlin.NotImplementedError();
    }
}
