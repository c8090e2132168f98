// Stand-in for Firebase Auth's EmailAuthProvider (not served by the registry): builds e-mail and
// password credentials.
package com.google.firebase.auth;

public class EmailAuthProvider {
  public static final String PROVIDER_ID = "password";

  private EmailAuthProvider() {}

  public static AuthCredential getCredential(String email, String password) {
    return new EmailAuthCredential(email, password);
  }
}
