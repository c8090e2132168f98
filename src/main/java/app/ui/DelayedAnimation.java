/*
 * Runs one of two steps on a shared LoaderOverlay, chosen by kind. The show step stores the back
 * callback and the start time on the host. The hide step later reads back that callback, restores
 * the elevation saved on the host, fades the loader out and clears the start time.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import animation.ViewEndAction;

import logging.AppLogger;

import app.tasks.MultiTaskRunnable;

/* Kind 0 shows the loader and blocks back navigation; other kinds hide it again. */
public final class DelayedAnimation implements Runnable {

    public final int kind;
    public final LoaderOverlay host;

    public DelayedAnimation(LoaderOverlay loaderOverlay, int kind) {
        this.kind = kind;
        this.host = loaderOverlay;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;

        switch (currentKind) {
            case 0:

                LoaderOverlay host = this.host;

                Context context = host.binding.getRoot().getContext();
                // Only a context that is itself a LifecycleOwner gets a callback; otherwise
                // host.backCallback keeps whatever value it had before.
                LifecycleOwner lifecycleOwner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
                if (lifecycleOwner != null) {
                    OnBackPressedCallback callback = null;
                    ComponentActivity activity = host.activity;
                    if (activity != null) {
                        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                        if (dispatcher != null) {
                            callback = OnBackPressedDispatcherKt.a(dispatcher, lifecycleOwner, false, BackIgnoreCallback.instance, 2);
                        }
                    }
                    // The callback is stored even when it is null, because the activity or its
                    // dispatcher was missing, and the hide branch's null check then skips removal.
                    host.backCallback = callback;
                }
                View view = host.view;
                if (view != null) {
                    // Elevation drops to 0 while the loader shows; the hide branch restores
                    // host.elevation.
                    view.setElevation(0.0f);
                }
                // A start time is recorded only when a minimum delay is set; with minDelay 0 it
                // keeps its previous value, for example -1 after a hide.
                if (host.minDelay > 0) {
                    host.startTime = SystemClock.uptimeMillis();
                }

                ConstraintLayout shownLoader = host.loader;
                shownLoader.animate().alpha(1.0f).withStartAction(new MultiTaskRunnable(shownLoader, host));
                return;

            default:

                host = this.host;

                // Only a callback that the show branch stored is switched off here; a null one is
                // skipped.
                OnBackPressedCallback backCallback = host.backCallback;
                if (backCallback != null) {
                    AppLogger.logger.log("Callback removed");
                    backCallback.a = false;
                    backCallback.b();
                }
                // If no elevation was saved on the host, the view keeps the 0 set during showing.
                Number elevation = host.elevation;
                if (elevation != null) {
                    float floatValue = elevation.floatValue();
                    View elevatedView = host.view;
                    if (elevatedView != null) {
                        elevatedView.setElevation(floatValue);
                    }
                }
                ConstraintLayout hiddenLoader = host.loader;
                hiddenLoader.animate().alpha(0.0f).withEndAction(new ViewEndAction(hiddenLoader));
                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so a loader that isn't
                // visible is set invisible at once rather than waiting for the fade's end action.
                if (!(host.loader.getVisibility() == 0)) {
                    host.loader.setVisibility(4);
                }
                // The start time is reset to -1 on every hide, whatever minDelay is.
                host.startTime = -1L;

        }
    }
}
