// Stand-in for Firebase Auth's AdditionalUserInfo (not served by the registry): what the sign-in
// provider said about the user, such as the claims of its token.
package com.google.firebase.auth;

import java.util.Map;

public interface AdditionalUserInfo {
  String getProviderId();

  Map<String, Object> getProfile();

  boolean isNewUser();
}
