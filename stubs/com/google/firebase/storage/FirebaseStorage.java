// Stand-in for Firebase Storage's FirebaseStorage (not served by the registry): a file store kept
// under the current application's files dir (firebase-storage/); a later start of the app in the
// same process (a host's next test) has a store of its own.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
  private static FirebaseStorage instance;

  final Context context;
  private final File root;
  /** Metadata of the stored files, by path. */
  final Map<String, StorageMetadata> metadata = new HashMap<>();

  private FirebaseStorage(Context context) {
    this.context = context;
    this.root = new File(context.getFilesDir(), "firebase-storage");
  }

  public static synchronized FirebaseStorage getInstance() {
    Context application = ActivityThread.currentApplication();
    if (instance == null || instance.context != application) {
      instance = new FirebaseStorage(application);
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
