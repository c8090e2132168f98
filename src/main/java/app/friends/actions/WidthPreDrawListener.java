/*
 * Before each draw of a friend row, narrows the row's content view so that it fits beside the
 * trailing view within the root's measured width.
 */
package app.friends.actions;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class WidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BaseViewHolder holder;
    public final FriendsListAdapter adapter;

    public WidthPreDrawListener(FriendsListAdapter friendsListAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = friendsListAdapter;
        this.holder = baseViewHolder;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        FriendsListAdapter friendsListAdapter = this.adapter;
        BaseViewHolder baseViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(friendsListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        // Throws ClassCastException unless the holder is a ConstraintRootViewHolder.
        ConstraintRootViewHolder constraintRootViewHolder = (ConstraintRootViewHolder) baseViewHolder;
        // Limit the content width so it leaves room for the trailing view inside the root.
        int measuredWidth = constraintRootViewHolder.getBinding().getRoot().getMeasuredWidth();
        // For example, root 400, trailing 120 and content 350 give min(350, 280) = 280. A content
        // width of 250 stays 250.
        int min = Math.min(constraintRootViewHolder.getBinding().content.getMeasuredWidth(), measuredWidth - constraintRootViewHolder.getBinding().trailing.getMeasuredWidth());
        // The width is set only when it changes, so repeated pre-draw passes don't set it again.
        // Both paths return true, so drawing is never cancelled.
        if (min != constraintRootViewHolder.getBinding().content.getWidth()) {
            constraintRootViewHolder.getBinding().content.setWidth(min);
            return true;
        }
        return true;
    }
}
