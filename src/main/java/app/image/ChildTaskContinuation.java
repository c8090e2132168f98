package app.image;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import fo.k_2;

/**
 * Both callbacks ignore their input and return child.getDownloadUrl(), so the success path and the continuation
 * path give the same result.
 */
public final class ChildTaskContinuation implements SuccessContinuation, Continuation {
    public final StorageReference child;

    @Override
    public Task then(Object snapshot) {
        k_2.e(this.child, "$child");
        return this.child.getDownloadUrl();
    }

    @Override
    public Object then(Task task) {
        k_2.e(this.child, "$child");
        k_2.e(task, "it");
        return this.child.getDownloadUrl();
    }

    // The second argument is not used.
    public ChildTaskContinuation(StorageReference child, int kind) {
        this.child = child;
    }
}
