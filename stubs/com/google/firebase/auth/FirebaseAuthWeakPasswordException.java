// Stand-in for Firebase Auth's FirebaseAuthWeakPasswordException (not served by the registry): a new password shorter than six characters.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
  public FirebaseAuthWeakPasswordException(String errorCode, String detailMessage) {
    super(errorCode, detailMessage);
  }
}
