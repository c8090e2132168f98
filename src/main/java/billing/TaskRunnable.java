/*
 * Wraps several unrelated jobs in one Runnable. Each constructor stores its argument in taskData
 * and fixes a taskType code; run switches on that code, casts taskData back and does the matching
 * work. The billing cases pass ProfileInteractor.SERVICE_TIMEOUT to a listener, completer or
 * connection. The other cases handle a timed-out RPC, a forced wake-lock release, asset-pack
 * directory scans, an app-backgrounding analytics event, scrolling a licenses view, joining
 * strings into one stored value and an intent-timeout warning.
 */
package billing;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.oss.licenses.OssLicensesActivity;

import app.download.o1_2;
import app.download.p1_2;
import app.download.q1_2;
import app.download.y1_2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import od.a6_2;
import od.c4_2;
import od.c6_2;
import od.o6_2;
import od.v2_2;
import od.y5_2;

import th.l0_2;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run. Constructors assign 0 to 6 and 8 to 17; none assigns 7, and the
     * default branch serves 17.
     */
    public final int taskType;
    /**
     * Kept as Object and cast in run to the type that the taskType branch expects, so the
     * constructor and the branch must stay paired.
     */
    public Object taskData;

    /**
     * run casts the arguments of this constructor and of the BaseCodec,
     * PurchaseHistoryResponseListener and UriResolver constructors to SkuDetailsResponseCompleter,
     * FriendsInteractor, PurchaseHistoryResponseCompleter and BillingResultCompleter. Any other
     * implementation throws ClassCastException when run executes.
     */
    public TaskRunnable(SkuDetailsResponseListener listener) {
        this.taskType = 0;
        this.taskData = listener;
    }

    public TaskRunnable(BaseCodec baseCodec) {
        this.taskType = 1;
        this.taskData = baseCodec;
    }

    public TaskRunnable(BillingServiceConnection result) {
        this.taskType = 2;
        this.taskData = result;
    }

    public TaskRunnable(PurchaseHistoryResponseListener result) {
        this.taskType = 3;
        this.taskData = result;
    }

    public TaskRunnable(UriResolver renderer) {
        this.taskType = 4;
        this.taskData = renderer;
    }

    public TaskRunnable(y5_2 result) {
        this.taskType = 10;
        this.taskData = result;
    }

    public TaskRunnable(ud.e_2 task) {
        this.taskType = 5;
        this.taskData = task;
    }

    public TaskRunnable(ud.k_2 release) {
        this.taskType = 13;
        this.taskData = release;
    }

    public TaskRunnable(pd.b_2 releaseRunnable) {
        this.taskType = 11;
        this.taskData = releaseRunnable;
    }

    public TaskRunnable(td.a_2 forceLogoutRunnable) {
        this.taskType = 12;
        this.taskData = forceLogoutRunnable;
    }

    public TaskRunnable(com.google.android.play.core.assetpacks.b_2 sessionState) {
        this.taskType = 14;
        this.taskData = sessionState;
    }

    public TaskRunnable(q1_2 sessionState) {
        this.taskType = 15;
        this.taskData = sessionState;
    }

    public TaskRunnable(th.d0_2 sessionState) {
        this.taskType = 16;
        this.taskData = sessionState;
    }

    public TaskRunnable(l0_2.a_2 sessionState) {
        this.taskType = 17;
        this.taskData = sessionState;
    }

    public TaskRunnable(nc.w_2 request) {
        this.taskType = 6;
        this.taskData = request;
    }

    /**
     * Before calling this command, branch 9 sets the running thread to priority 0, so the command
     * starts at that priority whatever the thread had before.
     */
    public TaskRunnable(Runnable command) {
        this.taskType = 9;
        this.taskData = command;
    }

    public TaskRunnable(nc.i0_2 request) {
        this.taskType = 8;
        this.taskData = request;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((SkuDetailsResponseCompleter) this.taskData).onSkuDetailsResponse(ProfileInteractor.SERVICE_TIMEOUT, null);
                break;
            case 1:
                ((FriendsInteractor) this.taskData).onPurchasesResponse(ProfileInteractor.SERVICE_TIMEOUT, jd.a_2.E);
                break;
            case 2:
                BillingServiceConnection interaction = (BillingServiceConnection) this.taskData;
                // The connection state and the remote service handle are cleared before the
                // listener is told, so code reacting to the timeout finds the service already
                // reset.
                interaction.billingService.connectionState = 0;
                interaction.billingService.service = null;
                interaction.notifySetupFinished(ProfileInteractor.SERVICE_TIMEOUT);
                break;
            case 3:
                ((PurchaseHistoryResponseCompleter) this.taskData).onPurchaseHistoryResponse(ProfileInteractor.SERVICE_TIMEOUT, null);
                break;
            case 4:
                ((BillingResultCompleter) this.taskData).completer.A0(ProfileInteractor.SERVICE_TIMEOUT);
                break;
            case 5:
                if (((ud.e_2) this.taskData).a(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                break;
            case 6:
                ((nc.w_2) this.taskData).h();
                break;
            case 8:
                ((nc.z_2) ((nc.i0_2) this.taskData).g).b(new lc.a_2(4));
                break;
            case 9:
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.taskData).run();
                break;
            case 10:
                y5_2 backgroundTask = (y5_2) this.taskData;
                long eventTimestamp = backgroundTask.A;
                long elapsedTime = backgroundTask.B;
                c6_2 measurement = (c6_2) backgroundTask.C.C;
                measurement.N();
                ((c4_2) measurement.B).h().N.a("Application going to the background");
                ((c4_2) measurement.B).t().Q.a(true);
                Bundle bundle = new Bundle();
                // Engagement is recorded only when d0 returns false. Otherwise the bundle stays
                // empty and only the _ab event below is logged.
                if (!((c4_2) measurement.B).G.d0()) {
                    measurement.F.c.a();
                    boolean logEngagement = true;
                    if (((c4_2) measurement.B).G.b0(null, v2_2.g0)) {
                        a6_2 engagementTracker = measurement.F;
                        // The previous mark is read before b is overwritten. For example, b = 1000
                        // and elapsedTime = 4500 put _et = 3500 in the bundle and leave b at 4500.
                        long previousTime = engagementTracker.b;
                        engagementTracker.b = elapsedTime;
                        bundle.putLong("_et", elapsedTime - previousTime);
                        o6_2.c0(((c4_2) measurement.B).x().U(true), bundle, true);
                    } else {
                        // When b0 returns false, no _et is added, and F.a is told not to log
                        // engagement while still receiving elapsedTime.
                        logEngagement = false;
                    }
                    measurement.F.a(false, logEngagement, elapsedTime);
                }
                ((c4_2) measurement.B).v().V("auto", "_ab", eventTimestamp, bundle);
                break;
            case 11:
                ((OssLicensesActivity) ((pd.b_2) this.taskData).b).C.scrollTo(0, ((OssLicensesActivity) ((pd.b_2) this.taskData).b).D.getLayout().getLineTop(((OssLicensesActivity) ((pd.b_2) this.taskData).b).D.getLayout().getLineForOffset(((OssLicensesActivity) ((pd.b_2) this.taskData).b).E)));
                break;
            case 12:
                // The check, the d call and the possible reset all run while holding monitor a, so
                // other code locking a cannot interleave. e(0) runs only if b still returns true
                // after d.
                synchronized (((td.a_2) this.taskData).a) {
                    if (((td.a_2) this.taskData).b()) {
                        Log.e("WakeLock", ((td.a_2) this.taskData).k + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        ((td.a_2) this.taskData).d();
                        if (((td.a_2) this.taskData).b()) {
                            ((td.a_2) this.taskData).c = 1;
                            ((td.a_2) this.taskData).e(0);
                        }
                    }
                }
                break;
            case 13:
                // Holding c across the null test and the call keeps other code that locks c from
                // clearing d between the two.
                synchronized (((ud.k_2) this.taskData).c) {
                    if (((ud.k_2) this.taskData).d != null) {
                        ((ud.a_2) ((ud.k_2) this.taskData).d).c();
                    }
                }
                break;
            case 14:
                com.google.android.play.core.assetpacks.b_2 sessionState = (com.google.android.play.core.assetpacks.b_2) this.taskData;
                Iterator it = sessionState.h().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else {
                        File file = (File) it.next();
                        // listFiles returns null for a non-directory or an I/O error, so such
                        // entries are skipped completely.
                        if (file.listFiles() != null) {
                            com.google.android.play.core.assetpacks.b_2.i(file);
                            long d = com.google.android.play.core.assetpacks.b_2.d(file, false);
                            // When b.a() differs from d, an empty stale.tmp marker is created in
                            // the subdirectory named d; for example, d = 3 and b.a() = 5 give
                            // file/3/stale.tmp. If createNewFile fails, the error is only logged.
                            if (sessionState.b.a() != d) {
                                File file2 = new File(new File(file, String.valueOf(d)), "stale.tmp");
                                try {
                                    file2.createNewFile();
                                } catch (IOException e) {
                                    com.google.android.play.core.assetpacks.b_2.c.b("Could not write staleness marker.");
                                }
                            }
                            for (File file3 : file.listFiles()) {
                                com.google.android.play.core.assetpacks.b_2.i(file3);
                            }
                        }
                    }
                }
                break;
            case 15:
                q1_2 packScan = (q1_2) this.taskData;
                y1_2 assetPacksClient = (y1_2) packScan.b.a();
                com.google.android.play.core.assetpacks.b_2 sessionState2 = packScan.a;
                Objects.requireNonNull(sessionState2);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                try {
                    // The try surrounds the whole loop, so an IOException from getCanonicalPath
                    // ends the scan. Packs recorded before that point still go into the request.
                    Iterator it2 = sessionState2.h().iterator();
                    while (it2.hasNext()) {
                        File file4 = (File) it2.next();
                        String u2 = sessionState2.u(file4.getName());
                        df.q_2 DynamicRealm = null;
                        if (u2 != null) {
                            File file5 = new File(u2, "assets");
                            // Only packs whose resolved path contains an assets directory are
                            // recorded, keyed by the name of the pack directory.
                            if (file5.isDirectory()) {
                                DynamicRealm = new df.q_2(0, u2, file5.getCanonicalPath());
                            } else {
                                com.google.android.play.core.assetpacks.b_2.c.b("Failed to find assets directory: %s", file5);
                            }
                        }
                        if (DynamicRealm != null) {
                            hashMap2.put(file4.getName(), DynamicRealm);
                        }
                    }
                } catch (IOException e2) {
                    com.google.android.play.core.assetpacks.b_2.c.b("Could not process directory while scanning installed packs: %s", e2);
                }
                // Each recorded pack name is paired with l(name), and that map is what k receives.
                for (String put : (Set<String>) hashMap2.keySet()) {
                    hashMap.put(put, sessionState2.l(put));
                }
                of.i_2 fetchPacks = assetPacksClient.k(hashMap);
                Executor executor = (Executor) packScan.d.a();
                Objects.requireNonNull(sessionState2);
                fetchPacks.c(executor, new p1_2(sessionState2));
                fetchPacks.b((Executor) packScan.d.a(), o1_2.a);
                break;
            case 16:
                th.d0_2 skuDetailsResult = (th.d0_2) this.taskData;
                // The lock on d is held through the join and the commit, so other code that
                // synchronizes on the same collection cannot change it in between.
                synchronized (skuDetailsResult.d) {
                    StringBuilder sb = new StringBuilder();
                    for (String append : skuDetailsResult.d) {
                        // Every element, the last included, is followed by separator c; elements x
                        // then y with c = "," give "x,y,".
                        sb.append(append).append(skuDetailsResult.c);
                    }
                    skuDetailsResult.a.edit().putString(skuDetailsResult.b, sb.toString()).commit();
                }
                break;
            default:
                l0_2.a_2 intentTask = (l0_2.a_2) this.taskData;
                String action = intentTask.a.getAction();
                // The capacity is the action's length plus 61, the combined length of the two
                // literals. A null action prints as "null".
                Log.w("FirebaseMessaging", new StringBuilder(String.valueOf(action).length() + 61).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
                intentTask.a();
                break;
        }
    }
}
