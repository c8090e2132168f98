package app.image;

import fo.k_2;

/**
 * Both callbacks ignore their input and return child.m(), so the success path and the continuation
 * path give the same result.
 */
public final class ChildTaskContinuation implements com.google.android.gms.tasks.b_2, com.google.android.gms.tasks.a_2 {
    public final com.google.firebase.storage.c_2 child;

    @Override
    public com.google.android.gms.tasks.c_2 h(Object snapshot) {
        k_2.e(this.child, "$child");
        return this.child.m();
    }

    @Override
    public Object l(com.google.android.gms.tasks.c_2 task) {
        k_2.e(this.child, "$child");
        k_2.e(task, "it");
        return this.child.m();
    }

    // The second argument is not used.
    public ChildTaskContinuation(com.google.firebase.storage.c_2 child, int kind) {
        this.child = child;
    }
}
