// Stand-in for Firebase Firestore's SetOptions (not served by the registry): whether set() replaces
// the document or merges into it.
package com.google.firebase.firestore;

public final class SetOptions {
  /** Replaces the whole document, as set() without options does. */
  public static final SetOptions OVERWRITE = new SetOptions(false);
  /** Merges every given field into the document, as merge() does. */
  public static final SetOptions MERGE_ALL_FIELDS = new SetOptions(true);

  final boolean merge;

  private SetOptions(boolean merge) {
    this.merge = merge;
  }

  public static SetOptions merge() {
    return MERGE_ALL_FIELDS;
  }
}
