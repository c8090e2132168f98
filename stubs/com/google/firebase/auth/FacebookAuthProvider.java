// Stand-in for Firebase Auth's FacebookAuthProvider (not served by the registry): builds
// credentials from a Facebook Login access token.
package com.google.firebase.auth;

public class FacebookAuthProvider {
  public static final String PROVIDER_ID = "facebook.com";

  private FacebookAuthProvider() {}

  public static AuthCredential getCredential(String accessToken) {
    return new FacebookAuthCredential(accessToken);
  }
}
