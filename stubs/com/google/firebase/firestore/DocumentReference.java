// Stand-in for Firebase Firestore's DocumentReference (not served by the registry): the address of
// one document in the in-memory database, with its reads, writes and snapshot listener.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DocumentReference {
  final FirebaseFirestore firestore;
  private final String path;

  DocumentReference(FirebaseFirestore firestore, String path) {
    this.firestore = firestore;
    this.path = path;
  }

  public String getId() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public String getPath() {
    return path;
  }

  public FirebaseFirestore getFirestore() {
    return firestore;
  }

  public CollectionReference getParent() {
    return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
  }

  public CollectionReference collection(String collectionPath) {
    return firestore.collection(path + "/" + Values.join(Values.segments(collectionPath)));
  }

  public Task<DocumentSnapshot> get() {
    return Tasks.forResult(firestore.snapshot(this));
  }

  public Task<DocumentSnapshot> get(Source source) {
    // Ignores the source and always reads the in-memory data, where the real SDK fails with
    // Source.CACHE when the document is not cached and with Source.SERVER when offline.
    return get();
  }

  public Task<Void> set(Object data) {
    return set(data, SetOptions.OVERWRITE);
  }

  public Task<Void> set(Object data, SetOptions options) {
    return firestore.write(FirebaseFirestore.single(
        new FirebaseFirestore.Write(this, FirebaseFirestore.asMap(data), options.merge, false)));
  }

  public Task<Void> update(Map<String, Object> data) {
    return firestore.write(FirebaseFirestore.single(
        new FirebaseFirestore.Write(this, FirebaseFirestore.asMap(data), false, true)));
  }

  public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
    return update(FirebaseFirestore.fieldsAndValues(field, value, moreFieldsAndValues));
  }

  public Task<Void> delete() {
    return firestore.write(FirebaseFirestore.single(new FirebaseFirestore.Write(this, null, false, false)));
  }

  /** Hears the document now and after every change to it. */
  public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
    return firestore.watch(this, listener);
  }

  @Override public boolean equals(Object o) {
    return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore
        && ((DocumentReference) o).path.equals(path);
  }

  @Override public int hashCode() {
    return path.hashCode();
  }

  @Override public String toString() {
    return "DocumentReference(" + path + ")";
  }
}
