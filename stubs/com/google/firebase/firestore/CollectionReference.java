// Stand-in for Firebase Firestore's CollectionReference (not served by the registry): a collection
// of the in-memory database, a query over its documents, and the place new documents get ids.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public class CollectionReference extends Query {
  private static final String ID_CHARS =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  private static final SecureRandom RANDOM = new SecureRandom();

  private final String path;

  CollectionReference(FirebaseFirestore firestore, String path) {
    super(firestore, path, null);
    this.path = path;
  }

  public String getId() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public String getPath() {
    return path;
  }

  /** The document holding this collection, or null for a top-level collection. */
  public DocumentReference getParent() {
    int slash = path.lastIndexOf('/');
    return slash < 0 ? null : new DocumentReference(firestore, path.substring(0, slash));
  }

  /** A new document with a random 20-character id. */
  public DocumentReference document() {
    StringBuilder id = new StringBuilder();
    for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
    return document(id.toString());
  }

  public DocumentReference document(String documentPath) {
    return firestore.document(path + "/" + Values.join(Values.segments(documentPath)));
  }

  public Task<DocumentReference> add(Object data) {
    DocumentReference ref = document();
    Task<Void> set = ref.set(data);
    return set.isSuccessful() ? Tasks.forResult(ref) : Tasks.forException(set.getException());
  }
}
