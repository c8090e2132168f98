package app.image;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both callbacks ignore their input and return child.getDownloadUrl(), so the success path and the continuation
 * path give the same result.
 */
public final class ChildTaskContinuation implements SuccessContinuation, Continuation {
    public final StorageReference child;

    @Override
    public Task then(Object snapshot) {
        Intrinsics.checkNotNullParameter(this.child, "$child");
        return this.child.getDownloadUrl();
    }

    @Override
    public Object then(Task task) {
        Intrinsics.checkNotNullParameter(this.child, "$child");
        Intrinsics.checkNotNullParameter(task, "it");
        return this.child.getDownloadUrl();
    }

    // The second argument is not used.
    public ChildTaskContinuation(StorageReference child, int kind) {
        this.child = child;
    }
}
