// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (not served by the registry): a malformed e-mail or a wrong password or credential.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
  public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
    super(errorCode, detailMessage);
  }
}
