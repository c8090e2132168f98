/*
 * Forwards each Android activity lifecycle callback to the shared runner's executor as a task, so
 * the handling runs off the callback thread. Plain state changes become an ActivityStateTask
 * carrying a code: 0 started, 1 resumed, 2 paused, 3 stopped, 4 destroyed. Creation and state
 * saving use ActivityBundleTask instead. Saving state is the only callback that waits for a
 * result.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLogger implements Application.ActivityLifecycleCallbacks {
    /**
     * Every callback submits its task through runner.executor.
     */
    public final TaskRunner runner;

    public ActivityLogger(TaskRunner appExecutor) {
        this.runner = appExecutor;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.runner.executor.execute(new ActivityBundleTask(this, bundle, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.runner.executor.execute(new ActivityStateTask(this, activity, 4));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.runner.executor.execute(new ActivityStateTask(this, activity, 2));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.runner.executor.execute(new ActivityStateTask(this, activity, 1));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The task fills this receiver off-thread. The callback has to wait for it because the
        // outgoing bundle must be filled before onActivitySaveInstanceState returns.
        ProfileInteractor receiver = new ProfileInteractor();
        this.runner.executor.execute(new ActivityBundleTask(this, activity, receiver));
        // The wait is bounded by the 50L argument. A null result leaves the outgoing bundle
        // unchanged.
        Bundle savedState = receiver.getBundle(50L);
        if (savedState != null) {
            bundle.putAll(savedState);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.runner.executor.execute(new ActivityStateTask(this, activity, 0));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.runner.executor.execute(new ActivityStateTask(this, activity, 3));
    }
}
