/*
 * Starts an in-app update flow from an Activity, and requests update info for this app's package
 * through AppUpdateCore's connection. startUpdateFlow launches the intent sender from the given
 * AppUpdateInfo at most once per info object, tracked by its updateFlowStarted flag.
 * getAppUpdateInfo returns a Task that fails at once with InstallException(-9) when the core has
 * no connection. Otherwise the Task is tied to an UpdateInfoTask run on that connection.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallException;

import tasks.Task;
import tasks.TaskCompletionSource;

public final class AppUpdateManagerImpl implements AppUpdateManager {
	  public final AppUpdateCore updateService;
    public final Context context;
    
    public AppUpdateManagerImpl(
        final AppUpdateCore updateService,
        final UpdateExecutor executor,
        final Context context
    ) {
	  	// the main-thread handler is created but not kept
	  	new Handler(Looper.getMainLooper());
	  	this.updateService = updateService;
        this.context = context;
	  	}

    @Override
    public boolean startUpdateFlow(
        final AppUpdateInfo appUpdateInfo,
        final int appUpdateType,
        final Activity activity,
        final int requestCode
    ) throws IntentSender.SendIntentException {
        // Default options for the requested type decide which intent the info supplies.
        final AppUpdateOptions appUpdateOptions = AppUpdateOptions.defaultOptions(appUpdateType);
        // Returns false with no side effect when there is no info, when there is no intent for
        // these options, or when a flow was already started from this info.
        if (appUpdateInfo == null
            || appUpdateInfo.intentFor(appUpdateOptions) == null
            || appUpdateInfo.updateFlowStarted) {
            return false;
        }
        // The flag is set before launching, so a second call with the same info returns false even
        // if the launch throws.
        appUpdateInfo.updateFlowStarted = true;
        // The nulls and zeros mean no fill-in intent, no flag changes and no options bundle.
        activity.startIntentSenderForResult(
                appUpdateInfo.intentFor(appUpdateOptions).getIntentSender(),
                requestCode,
                null,
                0,
                0,
                0,
                null
            );
        return true;
    }
    
    @Override
    public Task getAppUpdateInfo() {
        final AppUpdateCore core = this.updateService;
        final String packageName = this.context.getPackageName();
        Task task;
        if (core.connection == null) {
            AppUpdateCore.logger.error("onError(%d)", -9);
            task = com.google.android.play.core.tasks.a_2.b(new InstallException(-9));
        } else {
            AppUpdateCore.logger.info("requestUpdateInfo(%s)", packageName);
            final TaskCompletionSource source = new TaskCompletionSource();
            // The same source is passed as both parent and completion source, so the task returned
            // below belongs to the source handed to the remote call.
            core.connection.runTask(new UpdateInfoTask(core, source, packageName, source), source);
            task = source.task;
        }
        return task;
    }
}
