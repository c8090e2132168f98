// Stand-in for Firebase Firestore's Transaction (not served by the registry): reads, then writes
// that the in-memory database commits together when the transaction function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
  public interface Function<TResult> {
    TResult apply(Transaction transaction) throws FirebaseFirestoreException;
  }

  private final FirebaseFirestore firestore;
  final List<FirebaseFirestore.Write> writes = new ArrayList<>();

  Transaction(FirebaseFirestore firestore) {
    this.firestore = firestore;
  }

  public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
    if (!writes.isEmpty()) {
      // Reading after a write throws IllegalStateException here; real Firestore fails that read
      // with a FirebaseFirestoreException whose code is INVALID_ARGUMENT, carrying the same
      // message.
      throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
    }
    return firestore.snapshot(documentRef);
  }

  public Transaction set(DocumentReference documentRef, Object data) {
    return set(documentRef, data, SetOptions.OVERWRITE);
  }

  public Transaction set(DocumentReference documentRef, Object data, SetOptions options) {
    writes.add(new FirebaseFirestore.Write(documentRef, FirebaseFirestore.asMap(data), options.merge, false));
    return this;
  }

  public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
    writes.add(new FirebaseFirestore.Write(documentRef, FirebaseFirestore.asMap(data), false, true));
    return this;
  }

  public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
    return update(documentRef, FirebaseFirestore.fieldsAndValues(field, value, moreFieldsAndValues));
  }

  public Transaction delete(DocumentReference documentRef) {
    writes.add(new FirebaseFirestore.Write(documentRef, null, false, false));
    return this;
  }
}
