/*
 * Holds the core, the completion source and the package name for an update info request, along
 * with its own logger tagged OnRequestInstallCallback.
 */
package app.update;

import common.Logger;
import tasks.TaskCompletionSource;

/**
 * Callback for an update info request.
 */
public final class RequestInstallCallback extends com.google.android.play.core.internal.k_2 {
    public final AppUpdateCore manager;
    public final Logger logger;
    public final AppUpdateCore managerRef;
    public final TaskCompletionSource callbackCompletionSource;
    public final String packageName;

    public RequestInstallCallback(final AppUpdateCore upMgr, final TaskCompletionSource cbCompletionSource, final String packageName) {
        super(); 
        this.manager = upMgr;
        this.logger = new Logger("OnRequestInstallCallback", 0);
        // manager and managerRef are both set to the same core.
        this.managerRef = upMgr;
        this.callbackCompletionSource = cbCompletionSource;
        this.packageName = packageName;
    } 
}
