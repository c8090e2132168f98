// Stand-in for Firebase Auth's FederatedAuthProvider (not served by the registry): a provider whose
// sign-in runs in the provider's own web flow.
package com.google.firebase.auth;

public abstract class FederatedAuthProvider {
  public abstract String getProviderId();
}
