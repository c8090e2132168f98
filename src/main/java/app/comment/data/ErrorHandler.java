/*
 * Handles a failed Google Play services task in one of two ways chosen by the constructor: a
 * comment data source logs and reports the exception through its logger, while a login fragment
 * ignores the exception and sends StatelessEventB to its LoginViewModel.
 */
package app.comment.data;

import app.reminder.ViewHelpersKt;
import app.ui.StatelessEventB;

import com.melmevio.android.ui.onboarding.login.LoginFragment;
import com.melmevio.android.ui.onboarding.login.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler implements com.google.android.gms.tasks.OnFailureListener {
    public ErrorHandler(LoginFragment fragment) {
        this.caseId = 1;
        this.target = fragment;
    }

    public ErrorHandler(CommentDataSourceFirebase commentDataSourceFirebase) {
        this.caseId = 0;
        this.target = commentDataSourceFirebase;
    }

    // Selects which failure handling this instance performs.
    public final int caseId;
    public final Object target;

    /**
     * Every caseId other than 0 takes the login path; Kotlin's checkNotNullParameter throws if the
     * stored target or the exception is null.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (caseId) {
            case 0:
                CommentDataSourceFirebase firestore = (CommentDataSourceFirebase) target;
                Intrinsics.checkNotNullParameter(firestore, "$this_runCatching");
                Intrinsics.checkNotNullParameter(e, "");
                ViewHelpersKt.logAndReport(firestore.logger, e);
                break;
            default:
                LoginFragment fragment = (LoginFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "");
                Intrinsics.checkNotNullParameter(e, "");
                ((LoginViewModel) fragment.getViewModel()).sendEvent(StatelessEventB.INSTANCE);
                break;
        }
    }
}
