// Stand-in for Firebase Storage's FirebaseStorage (not served by the registry): a file store kept
// under the app's files dir (firebase-storage/), the app's context coming from FirebaseApp.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
  private static FirebaseStorage instance;

  private final File root;
  /** Metadata of the stored files, by path. */
  final Map<String, StorageMetadata> metadata = new HashMap<>();

  private FirebaseStorage(File root) {
    this.root = root;
  }

  public static synchronized FirebaseStorage getInstance() {
    if (instance == null) {
      instance = new FirebaseStorage(
          new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage"));
    }
    return instance;
  }

  public StorageReference getReference() {
    return new StorageReference(this, "/");
  }

  File fileFor(String path) {
    return new File(root, path);
  }
}
