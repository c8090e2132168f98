// Stand-in for Firebase Auth's FirebaseAuthException (not served by the registry): a failed auth
// call, with Firebase's error code such as ERROR_USER_NOT_FOUND.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
  private final String errorCode;

  public FirebaseAuthException(String errorCode, String detailMessage) {
    super(detailMessage);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
