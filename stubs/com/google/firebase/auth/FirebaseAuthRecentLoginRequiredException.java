// Stand-in for Firebase Auth's FirebaseAuthRecentLoginRequiredException (not served by the registry): a sensitive change needs a sign-in within the last five minutes.
package com.google.firebase.auth;

public class FirebaseAuthRecentLoginRequiredException extends FirebaseAuthException {
  public FirebaseAuthRecentLoginRequiredException(String errorCode, String detailMessage) {
    super(errorCode, detailMessage);
  }
}
