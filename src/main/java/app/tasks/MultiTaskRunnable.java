/*
 * Bundles one deferred action into a Runnable so it can be handed to an executor or view queue.
 * Each constructor pairs a receiver with its argument and fixes the kind code, and run() switches
 * on that code to cast both back and perform the matching step. The steps cover a
 * network-reachability check, completing a task from a Callable, running an action and then
 * releasing a semaphore permit, timestamping a throttled run, showing an overlay, refreshing a
 * list row, and rendering an article binding. Nothing is shared between instances; all state sits
 * in the three final fields.
 */
package app.tasks;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.LoaderOverlay;
import app.ui.listeners2.FavoriteViewHolder;
import app.ui.listeners2.FavoritesAdapter;

import async.CallableTask;

import com.google.firebase.storage.e_2;

import core.OnlineState;

import fo.k_2;

import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment$renderContent$1$2;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

import registry.ObjectRegistry;

import util.Logger2;
import util.PermitGuard;
import util.PermitHolder;
import util.ThrottledExecutor;

/** Runs one of several deferred actions; {@code kind} selects which one. */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(); target and payload hold the two objects for that branch and are
     * cast back by type there, so a kind that doesn't match the stored types would fail with a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Each constructor sets a distinct kind, so the pair of argument types alone decides which
     * branch run() later takes.
     */
    public MultiTaskRunnable(RemoteStore remoteStore, NetworkMonitor.Reachability reachability) {
        this.kind = 0;
        this.target = remoteStore;
        this.payload = reachability;
    }


    public MultiTaskRunnable(CallableTask callableTask, Callable callable) {
        this.kind = 1;
        this.target = callableTask;
        this.payload = callable;
    }


    public MultiTaskRunnable(PermitGuard permitGuard, Runnable runnable) {
        this.kind = 2;
        this.target = permitGuard;
        this.payload = runnable;
    }


    public MultiTaskRunnable(ThrottledExecutor throttledExecutor, Runnable runnable) {
        this.kind = 3;
        this.target = throttledExecutor;
        this.payload = runnable;
    }


    public MultiTaskRunnable(PermitHolder permitHolder, Runnable runnable) {
        this.kind = 4;
        this.target = permitHolder;
        this.payload = runnable;
    }


    public MultiTaskRunnable(ConstraintLayout constraintLayout, LoaderOverlay loaderOverlay) {
        this.kind = 6;
        this.target = constraintLayout;
        this.payload = loaderOverlay;
    }


    public MultiTaskRunnable(FavoritesAdapter favoritesAdapter, FavoriteViewHolder favoriteViewHolder) {
        this.kind = 7;
        this.target = favoritesAdapter;
        this.payload = favoriteViewHolder;
    }


    public MultiTaskRunnable(IntercomFragmentHelpCenterArticleBinding intercomFragmentHelpCenterArticleBinding, ArticleFragment$renderContent$1$2 articleContentRenderer) {
        this.kind = 8;
        this.target = intercomFragmentHelpCenterArticleBinding;
        this.payload = articleContentRenderer;
    }



    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RemoteStore remoteStore = (RemoteStore) this.target;
                NetworkMonitor.Reachability reachability = (NetworkMonitor.Reachability) this.payload;
                Objects.requireNonNull(remoteStore);
                // Skips the restart when the report matches the current state. For example,
                // REACHABLE while ONLINE or UNREACHABLE while OFFLINE does nothing, but REACHABLE
                // while OFFLINE goes on to the check of flag e.
                if ((!reachability.equals(NetworkMonitor.Reachability.REACHABLE) || !remoteStore.d.a.equals(OnlineState.ONLINE)) && (!reachability.equals(NetworkMonitor.Reachability.UNREACHABLE) || !remoteStore.d.a.equals(OnlineState.OFFLINE))) {
                    if (remoteStore.e) {
                        Logger2.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                        remoteStore.e();
                    }
                }
                break;

            case 1:
                CallableTask callableTask = (CallableTask) this.target;
                Callable callable = (Callable) this.payload;
                try {
                    // The Callable's value completes the task; on failure the exception is first
                    // stored on the task, then rethrown wrapped so the running thread also sees
                    // it.
                    Object call = callable.call();
                    callableTask.task.setResult(call);
                } catch (Exception exc) {
                    callableTask.task.setException(exc);
                    throw new RuntimeException(exc);
                }
                break;

            case 2:
                PermitGuard permitGuard = (PermitGuard) this.target;
                Runnable runnable = (Runnable) this.payload;
                Objects.requireNonNull(permitGuard);
                // Release sits in finally so a throwing action still returns its permit and does
                // not leave the semaphore one permit short.
                try {
                    runnable.run();
                } finally {
                    permitGuard.semaphore.release();
                }
                break;

            case 3:
                ThrottledExecutor throttledExecutor = (ThrottledExecutor) this.target;
                Runnable runnable2 = (Runnable) this.payload;
                Objects.requireNonNull(throttledExecutor);
                // The timestamp is taken before the action runs, so it marks the start of the run
                // and is updated even if the action throws.
                throttledExecutor.lastRunTime = new Date().getTime();
                runnable2.run();
                break;

            case 4:
                PermitHolder permitHolder = (PermitHolder) this.target;
                Runnable runnable3 = (Runnable) this.payload;
                Objects.requireNonNull(permitHolder);
                try {
                    runnable3.run();
                } finally {
                    permitHolder.semaphore.release();
                }
                break;

            case 5:
                e_2 listenerRegistry = (e_2) this.target;
                Object obj = this.payload;
                Objects.requireNonNull(listenerRegistry);
                Objects.requireNonNull(obj, "null reference");
                // The removals from b, a and the registry happen under one lock on c.a, so other
                // code holding that lock never sees the object in one collection but not the
                // others.
                synchronized (listenerRegistry.c.a) {
                    listenerRegistry.b.remove(obj);
                    listenerRegistry.a.remove(obj);
                    ObjectRegistry.instance.remove(obj);
                }
                break;

            case 6:
                ConstraintLayout constraintLayout = (ConstraintLayout) this.target;
                LoaderOverlay loaderOverlay = (LoaderOverlay) this.payload;
                k_2.e(constraintLayout, "$this_apply");
                k_2.e(loaderOverlay, "this$0");
                // Hides the layout by setting its alpha to zero, while the overlay's content view
                // is set to 0, which is View.VISIBLE.
                constraintLayout.setAlpha(0.0f);
                loaderOverlay.contentView.setVisibility(0);
                break;

            case 7:
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) this.target;
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) this.payload;
                k_2.e(favoritesAdapter, "this$0");
                k_2.e(favoriteViewHolder, "$holder");
                // The position is read when the action runs, not when it was built, so a row that
                // moved in between is still refreshed at its current index.
                favoritesAdapter.notifyItemChanged(favoriteViewHolder.getBindingAdapterPosition());
                break;

            // Any kind not matched above, including 8, lands here and is cast to the article
            // binding and renderer.
            default:
                IntercomFragmentHelpCenterArticleBinding binding = (IntercomFragmentHelpCenterArticleBinding) this.target;
                ArticleFragment$renderContent$1$2 articleContentRenderer = (ArticleFragment$renderContent$1$2) this.payload;
                ArticleFragment$renderContent$1$2.a(binding, articleContentRenderer);
                break;
        }
    }

}
