// Stand-in for Firebase Auth's OAuthProvider (not served by the registry): the provider (such as
// "apple.com") and scopes of a web sign-in flow started with
// FirebaseAuth.startActivityForSignInWithProvider.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OAuthProvider extends FederatedAuthProvider {
  private final String providerId;
  final List<String> scopes;

  private OAuthProvider(String providerId, List<String> scopes) {
    this.providerId = providerId;
    this.scopes = scopes;
  }

  public static Builder newBuilder(String providerId) {
    return new Builder(providerId);
  }

  @Override public String getProviderId() {
    return providerId;
  }

  public static class Builder {
    private final String providerId;
    private List<String> scopes = Collections.emptyList();

    Builder(String providerId) {
      this.providerId = providerId;
    }

    public Builder setScopes(List<String> scopes) {
      this.scopes = new ArrayList<>(scopes);
      return this;
    }

    public OAuthProvider build() {
      return new OAuthProvider(providerId, Collections.unmodifiableList(scopes));
    }
  }
}
