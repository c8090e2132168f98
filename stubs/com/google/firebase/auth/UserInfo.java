// Stand-in for Firebase Auth's UserInfo (not served by the registry): one identity of a user, as a
// sign-in provider knows it.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
  String getUid();

  String getProviderId();

  String getEmail();

  String getDisplayName();

  Uri getPhotoUrl();
}
