// Stand-in for Firebase Storage's UploadTask (not served by the registry): the Task of one upload
// to the stand-in store. The copy is made when the upload starts, so the task is already complete;
// listeners and continuations behave as on any Task.
package com.google.firebase.storage;

import android.app.Activity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/**
 * Wraps a Task that is already finished when the upload call returns, and passes each call on to
 * it; unlike Firebase Storage's UploadTask, it is not a StorageTask, so it offers no pause,
 * resume, cancel or progress listeners.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
  public static class TaskSnapshot {
    private final StorageReference storage;
    private final StorageMetadata metadata;
    private final long bytes;

    TaskSnapshot(StorageReference storage, StorageMetadata metadata, long bytes) {
      this.storage = storage;
      this.metadata = metadata;
      this.bytes = bytes;
    }

    public StorageReference getStorage() {
      return storage;
    }

    public StorageMetadata getMetadata() {
      return metadata;
    }

    public long getBytesTransferred() {
      return bytes;
    }

    /**
     * Both byte counts give the final file size, so a snapshot never shows partial progress as
     * Firebase Storage's can.
     */
    public long getTotalByteCount() {
      return bytes;
    }
  }

  private final Task<TaskSnapshot> task;

  UploadTask(Task<TaskSnapshot> task) {
    this.task = task;
  }

  @Override public boolean isComplete() {
    return task.isComplete();
  }

  @Override public boolean isSuccessful() {
    return task.isSuccessful();
  }

  @Override public boolean isCanceled() {
    return task.isCanceled();
  }

  @Override public TaskSnapshot getResult() {
    return task.getResult();
  }

  @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
    return task.getResult(exceptionType);
  }

  @Override public Exception getException() {
    return task.getException();
  }

  @Override public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
    task.addOnSuccessListener(listener);
    return this;
  }

  @Override public UploadTask addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
    task.addOnSuccessListener(activity, listener);
    return this;
  }

  @Override public UploadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
    task.addOnSuccessListener(executor, listener);
    return this;
  }

  @Override public UploadTask addOnFailureListener(OnFailureListener listener) {
    task.addOnFailureListener(listener);
    return this;
  }

  @Override public UploadTask addOnFailureListener(Activity activity, OnFailureListener listener) {
    task.addOnFailureListener(activity, listener);
    return this;
  }

  @Override public UploadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
    task.addOnFailureListener(executor, listener);
    return this;
  }

  @Override public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
    task.addOnCompleteListener(listener);
    return this;
  }

  @Override public UploadTask addOnCompleteListener(Activity activity, OnCompleteListener<TaskSnapshot> listener) {
    task.addOnCompleteListener(activity, listener);
    return this;
  }

  @Override public UploadTask addOnCompleteListener(Executor executor, OnCompleteListener<TaskSnapshot> listener) {
    task.addOnCompleteListener(executor, listener);
    return this;
  }

  @Override public UploadTask addOnCanceledListener(OnCanceledListener listener) {
    task.addOnCanceledListener(listener);
    return this;
  }

  @Override public UploadTask addOnCanceledListener(Activity activity, OnCanceledListener listener) {
    task.addOnCanceledListener(activity, listener);
    return this;
  }

  @Override public UploadTask addOnCanceledListener(Executor executor, OnCanceledListener listener) {
    task.addOnCanceledListener(executor, listener);
    return this;
  }

  @Override public <R> Task<R> continueWith(Continuation<TaskSnapshot, R> continuation) {
    return task.continueWith(continuation);
  }

  @Override public <R> Task<R> continueWith(Executor executor, Continuation<TaskSnapshot, R> continuation) {
    return task.continueWith(executor, continuation);
  }

  @Override public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> continuation) {
    return task.continueWithTask(continuation);
  }

  @Override public <R> Task<R> continueWithTask(Executor executor, Continuation<TaskSnapshot, Task<R>> continuation) {
    return task.continueWithTask(executor, continuation);
  }

  @Override public <R> Task<R> onSuccessTask(SuccessContinuation<TaskSnapshot, R> continuation) {
    return task.onSuccessTask(continuation);
  }

  @Override public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TaskSnapshot, R> continuation) {
    return task.onSuccessTask(executor, continuation);
  }
}
