// Stand-in for Firebase Firestore's WriteBatch (not served by the registry): writes staged together
// and committed to the in-memory database all or none.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
  public interface Function {
    void apply(WriteBatch batch);
  }

  private final FirebaseFirestore firestore;
  private final List<FirebaseFirestore.Write> writes = new ArrayList<>();
  private boolean committed;

  WriteBatch(FirebaseFirestore firestore) {
    this.firestore = firestore;
  }

  private WriteBatch stage(FirebaseFirestore.Write write) {
    checkNotCommitted();
    writes.add(write);
    return this;
  }

  private void checkNotCommitted() {
    if (committed) {
      throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
    }
  }

  public WriteBatch set(DocumentReference documentRef, Object data) {
    return set(documentRef, data, SetOptions.OVERWRITE);
  }

  public WriteBatch set(DocumentReference documentRef, Object data, SetOptions options) {
    return stage(new FirebaseFirestore.Write(documentRef, FirebaseFirestore.asMap(data), options.merge, false));
  }

  public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
    return stage(new FirebaseFirestore.Write(documentRef, FirebaseFirestore.asMap(data), false, true));
  }

  public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
    return update(documentRef, FirebaseFirestore.fieldsAndValues(field, value, moreFieldsAndValues));
  }

  public WriteBatch delete(DocumentReference documentRef) {
    return stage(new FirebaseFirestore.Write(documentRef, null, false, false));
  }

  public Task<Void> commit() {
    checkNotCommitted();
    committed = true;
    return firestore.write(writes);
  }
}
