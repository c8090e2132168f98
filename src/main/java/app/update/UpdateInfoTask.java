/*
 * Runs one of three remote service calls, chosen by the constructor that built the task. taskId 0
 * sends a package name through AppUpdateCore's connection, 1 sends a module list through an
 * AssetPackServiceClient's connection, and 2 sends a map converted to a bundle through that
 * client. Each call hands the service a callback holding the completion source. owner and argument
 * are typed Object and cast in run() according to taskId, so each constructor fixes the types that
 * run() expects.
 */
package app.update;

import android.os.Bundle;
import android.os.RemoteException;

import assetpacks.AssetPackServiceClient;
import assetpacks.CancelDownloadsCallback;
import assetpacks.SyncPacksCallback;
import common.Logger;
import common.RemoteTask;
import tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Remote task that requests update info, cancels pack downloads or syncs packs,
 * depending on the task id.
 */
public final class UpdateInfoTask extends RemoteTask {
    /**
     * Set to 0, 1 or 2 by the constructor used; run() treats any value other than 1 and 2 as the
     * update info call.
     */
    public final int taskId;
    public final Object owner;
    public final Object argument;
    public final TaskCompletionSource completionSource;
    
    public UpdateInfoTask(final AppUpdateCore updateCore, final TaskCompletionSource parent, final String packageName, final TaskCompletionSource completionSource) {
        // The parent source goes to RemoteTask, and completionSource is the one given to
        // callbacks; the caller in AppUpdateManagerImpl passes the same object for both.
        super(parent);
        this.taskId = 0;
        this.owner = updateCore;
        this.argument = packageName;
        this.completionSource = completionSource;
    }

    public UpdateInfoTask(final AssetPackServiceClient assetPckMgr, final TaskCompletionSource parent, final List list, final TaskCompletionSource completionSource) {
        super(parent);
        this.taskId = 1;
        this.owner = assetPckMgr;
        this.argument = list;
        this.completionSource = completionSource;
    }

    public UpdateInfoTask(final AssetPackServiceClient assetPckMgr, final TaskCompletionSource parent, final Map map, final TaskCompletionSource completionSource) {
        super(parent);
        this.taskId = 2;
        this.owner = assetPckMgr;
        this.argument = map;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
          default: {
            try {
                final Object uc = this.owner;
                ((com.google.android.play.core.internal.j_2) ((AppUpdateCore) uc).connection.service).z0(((AppUpdateCore) uc).packageName, AppUpdateCore.createRequestBundle((AppUpdateCore) uc, (String) this.argument), new RequestInstallCallback((AppUpdateCore)this.owner, this.completionSource, (String) this.argument));
                return;
            }
            catch (RemoteException ex) {
                AppUpdateCore.logger.exception((Throwable) ex, "requestUpdateInfo(%s)", (Object[]) new Object[] { (String)this.argument });
                // A RemoteException fails the task with a RuntimeException wrapper, so the
                // caller's Task sees the failure.
                this.completionSource.setException((Exception) new RuntimeException((Throwable) ex));
                return;
            }
          }
          case 1:
            final List modules = (List) this.argument;
            final Logger logger = AssetPackServiceClient.logger;
            // Each module name becomes its own Bundle under the key module_name, so an empty list
            // sends an empty bundle list.
            final ArrayList<Bundle> bundles = new ArrayList<>(modules.size());
            final Iterator<Object> iterator = modules.iterator();
            while (iterator.hasNext()) {
              final Bundle bundle = new Bundle();
              bundle.putString("module_name", (String)iterator.next());
              bundles.add(bundle);
            }
            try {
              ((com.google.android.play.core.internal.m_2) ((AssetPackServiceClient) this.owner).connection.service).k0(((AssetPackServiceClient) this.owner).packageName, bundles, AssetPackServiceClient.baseBundle(), new CancelDownloadsCallback((AssetPackServiceClient) this.owner, this.completionSource, 0));
              return;
            } catch (final RemoteException exception2) {
              AssetPackServiceClient.logger.exception((Throwable)exception2, "cancelDownloads(%s)", new Object[] { (List)this.argument });
              return;
            }
          case 2:
            try {
              ((com.google.android.play.core.internal.m_2) ((AssetPackServiceClient) this.owner).connection.service).G(((AssetPackServiceClient) this.owner).packageName, AssetPackServiceClient.bundleFrom((Map)this.argument), new SyncPacksCallback((AssetPackServiceClient) this.owner, this.completionSource, 0));
              return;
            } catch (final RemoteException exception) {
              AssetPackServiceClient.logger.exception((Throwable)exception, "syncPacks", new Object[0]);
              // The sync failure is logged and then passed to the caller's Task wrapped in a
              // RuntimeException.
              this.completionSource.setException((Exception)new RuntimeException((Throwable)exception));
            }
        }
    }
}
