// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException (not served by the registry): the account is unknown, disabled or not the signed-in one.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
  public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
    super(errorCode, detailMessage);
  }
}
