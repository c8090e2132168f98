// Stand-in for Firebase Firestore's FirebaseFirestoreException (not served by the registry): a
// failed read or write, with its code.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
  /**
   * Only two codes here; Firestore's Code also has OK, PERMISSION_DENIED and many more.
   */
  public enum Code {
    INVALID_ARGUMENT,
    NOT_FOUND
  }

  private final Code code;

  public FirebaseFirestoreException(String detailMessage, Code code) {
    super(detailMessage);
    this.code = code;
  }

  public Code getCode() {
    return code;
  }
}
