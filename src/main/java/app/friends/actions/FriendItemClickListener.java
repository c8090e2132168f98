/*
 * Turns a tap on a friend row into a view-model action. The listener keeps the adapter and the
 * row's entry. On click it takes the adapter's FriendsViewModel and, through execute, launches
 * OnItemClickAction with that entry as a FriendListItem. The kind value picks a branch, and both
 * branches run the same steps.
 */
package app.friends.actions;

import android.view.View;

import com.melmevio.android.ui.friends.FriendsViewModel;
import com.melmevio.shared.firebase.data.FriendListEntry;
import com.melmevio.shared.firebase.data.FriendListItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;


public final class FriendItemClickListener implements View.OnClickListener {
    /**
     * Read only by the switch in onClick; 0 and every other value lead to the same launch.
     */
    public final int kind;
    public final FriendsListAdapter adapter;
    public final FriendListEntry listItem;

    public FriendItemClickListener(FriendsListAdapter friendsListAdapter, FriendListEntry friendListEntry, int kind) {
        this.kind = kind;
        this.adapter = friendsListAdapter;
        this.listItem = friendListEntry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FriendsListAdapter friendsListAdapter = this.adapter;
                FriendListEntry friendListEntry = this.listItem;
                Intrinsics.checkNotNullParameter(friendsListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(friendListEntry, "$listItem");
                FriendsViewModel friendsViewModel = friendsListAdapter.getViewModel();
                // The cast throws ClassCastException unless the entry given to the constructor is
                // a FriendListItem, so only such entries can be given this listener.
                FriendListItem item = (FriendListItem) friendListEntry;
                // Fails with NullPointerException before anything is queued if the adapter returns
                // no view model.
                Objects.requireNonNull(friendsViewModel);
                // The lambda passes its continuation on to OnItemClickAction, so the action runs
                // as a suspending call under execute. The captured item and view model are the
                // locals fixed at click time.
                friendsViewModel.execute(false, (scope, continuation) -> OnItemClickActionKt.OnItemClickAction(friendsViewModel, item, continuation));
                return;
            }
            // Any kind other than 0 arrives here, for example 1 or -1, and does exactly what case
            // 0 does.
            default: {
                FriendsListAdapter friendsListAdapter = this.adapter;
                FriendListEntry friendListEntry = this.listItem;
                Intrinsics.checkNotNullParameter(friendsListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(friendListEntry, "$listItem");
                FriendsViewModel friendsViewModel = friendsListAdapter.getViewModel();
                FriendListItem item = (FriendListItem) friendListEntry;
                Objects.requireNonNull(friendsViewModel);
                friendsViewModel.execute(false, (scope, continuation) -> OnItemClickActionKt.OnItemClickAction(friendsViewModel, item, continuation));
                return;
            }
        }
    }
}
