/*
 * Updates MainFragment's header and bottom navigation from LiveData values, with kind choosing the
 * expected value type and the views that change. Kind 0 sets the title text and its click handler
 * from a LocationState. Kind 1 shows a name. Kind 2 adds or removes the friends-tab badge. Any
 * other kind swaps the notifications icon and adds or removes its badge. Each branch casts the
 * value without checking, so each observer must be registered with the LiveData whose type matches
 * its kind.
 */
package app.main.async;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.MenuItem;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.badge.BadgeDrawable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.binding.MainBinding;
import app.location.LocationState;
import app.reminder.DisplayUtilsKt;
import app.ui.listeners.ShortcutClickListener;

import com.melmevio.android.R;
import com.melmevio.android.ui.main.MainFragment;

public final class MainFragmentObserver implements Observer {
    public final int kind;

    public final MainFragment fragment;

    public MainFragmentObserver(MainFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object changed) {
        switch (kind) {
            case 0:
                MainFragment mainFragment = fragment;
                LocationState location = (LocationState) changed;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Only the first two modes change the title; any later ordinal leaves the previous
                // text and listener in place.
                int ordinal = location.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ((MainBinding) mainFragment.getBinding()).titleText.setOnClickListener(new MainFragmentClickListener(mainFragment, 4));
                        ((MainBinding) mainFragment.getBinding()).titleText.setText(location.primaryText);
                    }
                } else {
                    ((MainBinding) mainFragment.getBinding()).titleText.setOnClickListener(ShortcutClickListener.INSTANCE);
                    ((MainBinding) mainFragment.getBinding()).titleText.setText(location.secondaryText);
                }
                break;
            case 1:
                MainFragment mainFragment2 = fragment;
                String name = (String) changed;
                MainFragment.Companion companion2 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment2, "this$0");
                ((MainBinding) mainFragment2.getBinding()).nameText.setText(name);
                break;
            case 2:
                MainFragment mainFragment3 = fragment;
                Boolean hasUnreadMessages = (Boolean) changed;
                MainFragment.Companion companion3 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment3, "this$0");
                // A null flag throws here, so this LiveData must hold only true or false.
                Intrinsics.checkNotNullExpressionValue(hasUnreadMessages, "hasUnreadMessages");
                if (hasUnreadMessages.booleanValue()) {
                    // getOrCreateBadge returns the existing badge if there is one, so repeated
                    // true values restyle the same badge instead of adding new ones.
                    BadgeDrawable friendsBadge = ((MainBinding) mainFragment3.getBinding()).bottomNavigation.getOrCreateBadge(R.id.friendsFragment);
                    friendsBadge.setBadgeGravity(8388693);
                    // The offsets of 4 and 6 dp are converted to pixels, so the badge sits in the
                    // same physical spot at any screen density.
                    friendsBadge.setHorizontalOffset(DisplayUtilsKt.dpToPx(4));
                    friendsBadge.setVerticalOffset(DisplayUtilsKt.dpToPx(6));
                    Resources resources = mainFragment3.getResources();
                    friendsBadge.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.bagde, null));
                } else {
                    ((MainBinding) mainFragment3.getBinding()).bottomNavigation.removeBadge(R.id.friendsFragment);
                }
                break;
            default:
                MainFragment mainFragment4 = fragment;
                Boolean hasUnread = (Boolean) changed;
                MainFragment.Companion companion4 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment4, "this$0");
                Timber.d(Intrinsics.stringPlus("viewModel.hasUnreadNotifications: ", hasUnread));
                Intrinsics.checkNotNullExpressionValue(hasUnread, "hasUnreadNotifications");
                // The new-notification icon is used only when something is unread and the
                // notifications tab is not selected; for example, unread items with the
                // notifications tab open give the plain menu icon. The second element is hasUnread
                // in both cases, so the badge below depends on hasUnread alone.
                Pair<Integer, Boolean> icon = hasUnread.booleanValue() && ((MainBinding) mainFragment4.getBinding()).bottomNavigation.getSelectedItemId() != R.id.notificationsFragment ? new Pair<>(R.drawable.ic_notification_new_selector, hasUnread) : new Pair<>(R.drawable.ic_notification_menu_selector, hasUnread);
                int iconRes = icon.getFirst().intValue();
                Boolean showBadge = icon.getSecond();
                try {
                    // Assumes the notifications entry is the fifth menu item. A failure here is
                    // caught, so the badge below is still updated.
                    MenuItem item = ((MainBinding) mainFragment4.getBinding()).bottomNavigation.getMenu().getItem(4);
                    Resources resources = mainFragment4.getResources();
                    item.setIcon(ResourcesCompat.getDrawable(resources, iconRes, null));
                } catch (Throwable error) {
                    kotlin.ResultKt.createFailure(error);
                }
                // showBadge is hasUnread, which was already checked for null, so this check cannot
                // fail.
                Intrinsics.checkNotNullExpressionValue(showBadge, "showBadge");
                if (showBadge.booleanValue()) {
                    BadgeDrawable notificationsBadge = ((MainBinding) mainFragment4.getBinding()).bottomNavigation.getOrCreateBadge(R.id.notificationsFragment);
                    ((MainBinding) mainFragment4.getBinding()).bottomNavigation.getSelectedItemId();
                    notificationsBadge.setBadgeGravity(8388693);
                    notificationsBadge.setHorizontalOffset(DisplayUtilsKt.dpToPx(4));
                    notificationsBadge.setVerticalOffset(DisplayUtilsKt.dpToPx(6));
                    Resources resources = mainFragment4.getResources();
                    notificationsBadge.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.bagde, null));
                    // Returning here skips the removeBadge call below, which runs only when
                    // nothing is unread.
                    return;
                }
                ((MainBinding) mainFragment4.getBinding()).bottomNavigation.removeBadge(R.id.notificationsFragment);
                break;
        }
    }
}
