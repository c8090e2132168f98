/*
 * Adapts a Firestore snapshot listener to a Kotlin callback. Each event first logs any Firestore
 * exception and records it to Crashlytics. Then, if a snapshot arrived, the event invokes
 * onResponse inside a try block. A throwable thrown by the callback is caught, logged and recorded
 * in the same way, so it does not propagate out of onEvent. The kind field picks the branch, and
 * each branch casts data to the snapshot type it expects.
 */
package app.firestore2;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;


import kotlin.Unit;

/**
 * Firestore listener. Kind 0 passes the snapshot itself to onResponse, and other kinds pass
 * snapshot.getDocuments(). The second constructor argument becomes handler and the third becomes onResponse.
 */
public final class ResponseCallback implements EventListener {
    public final int kind;
    public final FirebaseCrashlytics firebaseCrashlytics;
    public final Function1 onResponse;
    public final Function1 handler;

    @Override
    public final void onEvent(Object data, FirebaseFirestoreException firebaseFirestoreException) {
        // Holds Unit after a successful callback or the caught throwable after a failed one, and
        // stays null when no snapshot arrived, so the check after the try tells the three cases
        // apart.
        Object result = null;
        switch (kind) {
            case 0: {
                FirebaseCrashlytics crashReporter = this.firebaseCrashlytics;
                Function1 function1 = this.onResponse;
                DocumentSnapshot snapshot = (DocumentSnapshot) data;
                Intrinsics.checkNotNullParameter(crashReporter, "$firebaseCrashlytics");
                Intrinsics.checkNotNullParameter(function1, "$onResponse");
                // There is no early return after reporting the error, so a non-null snapshot
                // delivered with it is still passed to the callback.
                if (firebaseFirestoreException != null) {
                    AppLogger.Companion.logError(firebaseFirestoreException);
                    crashReporter.recordException(firebaseFirestoreException);
                }
                // A null snapshot skips the callback and leaves result null, so nothing beyond the
                // Firestore error is reported.
                if (snapshot != null) {
                    try {
                        function1.invoke(snapshot);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = th;
                    }
                }
                // Only a throwable from the callback reaches this logging; a Unit result is
                // ignored.
                Throwable failure = result instanceof Throwable ? (Throwable) result : null;
                if (failure != null) {
                    AppLogger.Companion.logError(failure);
                    crashReporter.recordException(failure);
                }
                return;
            }
            default: {
                FirebaseCrashlytics crashReporter = this.firebaseCrashlytics;
                Function1 function1 = this.onResponse;
                // The cast happens before any logging, so data of the other snapshot type throws
                // ClassCastException straight out of onEvent.
                QuerySnapshot snapshot = (QuerySnapshot) data;
                Intrinsics.checkNotNullParameter(crashReporter, "$firebaseCrashlytics");
                Intrinsics.checkNotNullParameter(function1, "$onResponse");
                if (firebaseFirestoreException != null) {
                    AppLogger.Companion.logError(firebaseFirestoreException);
                    crashReporter.recordException(firebaseFirestoreException);
                }
                if (snapshot != null) {
                    try {
                        // getDocuments() runs inside the try, so a failure there is caught and
                        // reported like a callback failure.
                        function1.invoke(snapshot.getDocuments());
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = th;
                    }
                }
                Throwable failure = result instanceof Throwable ? (Throwable) result : null;
                if (failure != null) {
                    AppLogger.Companion.logError(failure);
                    crashReporter.recordException(failure);
                }
                return;
            }
        }
    }

    public ResponseCallback(FirebaseCrashlytics crashReporter, Function1 function1, Function1 function12, int i) {
        this.kind = i;
        this.firebaseCrashlytics = crashReporter;
        this.handler = function1;
        this.onResponse = function12;
    }
}
