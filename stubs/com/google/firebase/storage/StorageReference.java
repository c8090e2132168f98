// Stand-in for Firebase Storage's StorageReference (not served by the registry): one file of the
// stand-in store, to upload, delete or get a URL for.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Names one file of a local disk store and runs each call on the calling thread, whereas Firebase
 * Storage uploads in the background.
 */
public class StorageReference {
  private final FirebaseStorage storage;
  private final String path;

  StorageReference(FirebaseStorage storage, String path) {
    this.storage = storage;
    this.path = path;
  }

  public FirebaseStorage getStorage() {
    return storage;
  }

  /** The path from the root, such as "/avatars/u1". */
  public String getPath() {
    return path;
  }

  public String getName() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public StorageReference child(String pathString) {
    StringBuilder out = new StringBuilder();
    for (String s : (path + "/" + pathString).split("/")) {
      if (!s.isEmpty()) out.append('/').append(s);
    }
    return new StorageReference(storage, out.length() == 0 ? "/" : out.toString());
  }

  public UploadTask putFile(Uri uri) {
    return putFile(uri, new StorageMetadata.Builder().build());
  }

  /** Copies the content at uri into the store, replacing what was there. */
  public UploadTask putFile(Uri uri, StorageMetadata metadata) {
    File target = storage.fileFor(path);
    Context context = storage.context;
    try {
      target.getParentFile().mkdirs();
      try (InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
              ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri);
          OutputStream out = new FileOutputStream(target)) {
        if (in == null) throw new IOException("Cannot read " + uri);
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
      }
    } catch (IOException e) {
      return new UploadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e)));
    }
    synchronized (storage) {
      storage.metadata.put(path, metadata);
    }
    return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, metadata, target.length())));
  }

  public Task<Void> delete() {
    File file = storage.fileFor(path);
    if (!file.isFile() || !file.delete()) return Tasks.forException(notFound());
    synchronized (storage) {
      storage.metadata.remove(path);
    }
    return Tasks.forResult(null);
  }

  /** A file: URL of the stored copy. */
  public Task<Uri> getDownloadUrl() {
    File file = storage.fileFor(path);
    // Gives a file: URI of the local copy, where Firebase Storage gives an https download URL.
    return file.isFile() ? Tasks.forResult(Uri.fromFile(file)) : Tasks.forException(notFound());
  }

  private StorageException notFound() {
    return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
        new IOException("Object does not exist at location " + path));
  }

  @Override public boolean equals(Object o) {
    return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
  }

  @Override public int hashCode() {
    return path.hashCode();
  }

  @Override public String toString() {
    return "gs://" + path;
  }
}
