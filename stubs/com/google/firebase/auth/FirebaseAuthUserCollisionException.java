// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (not served by the registry): the e-mail or credential already belongs to another account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
  public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
    super(errorCode, detailMessage);
  }
}
