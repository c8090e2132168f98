// Stand-in for Firebase Firestore's SnapshotMetadata (not served by the registry). Writes to the
// in-memory database land at once, so no snapshot comes from a stale cache or has pending writes.
package com.google.firebase.firestore;

public final class SnapshotMetadata {
  static final SnapshotMetadata CURRENT = new SnapshotMetadata();

  private SnapshotMetadata() {}

  public boolean isFromCache() {
    return false;
  }

  public boolean hasPendingWrites() {
    return false;
  }
}
