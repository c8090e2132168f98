// Stand-in for Firebase Auth's AuthResult (not served by the registry): the outcome of a sign-in,
// link or unlink.
package com.google.firebase.auth;

public interface AuthResult {
  FirebaseUser getUser();

  AdditionalUserInfo getAdditionalUserInfo();

  AuthCredential getCredential();
}
