// Stand-in for Firebase Auth's GoogleAuthProvider (not served by the registry): builds credentials
// from what Google Sign-In returned.
package com.google.firebase.auth;

public class GoogleAuthProvider {
  public static final String PROVIDER_ID = "google.com";

  private GoogleAuthProvider() {}

  public static AuthCredential getCredential(String idToken, String accessToken) {
    if (idToken == null && accessToken == null) {
      throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
    }
    return new GoogleAuthCredential(idToken, accessToken);
  }
}
