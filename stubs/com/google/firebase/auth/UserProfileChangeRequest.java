// Stand-in for Firebase Auth's UserProfileChangeRequest (not served by the registry): the display
// name and photo to change; a value set to null removes it, one never set stays as it is.
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
  final String displayName;
  final Uri photoUri;
  final boolean changesDisplayName;
  final boolean changesPhotoUri;

  private UserProfileChangeRequest(Builder b) {
    displayName = b.displayName;
    photoUri = b.photoUri;
    changesDisplayName = b.changesDisplayName;
    changesPhotoUri = b.changesPhotoUri;
  }

  public String getDisplayName() {
    return displayName;
  }

  public Uri getPhotoUri() {
    return photoUri;
  }

  public static class Builder {
    private String displayName;
    private Uri photoUri;
    private boolean changesDisplayName;
    private boolean changesPhotoUri;

    public Builder setDisplayName(String displayName) {
      this.displayName = displayName;
      changesDisplayName = true;
      return this;
    }

    public Builder setPhotoUri(Uri photoUri) {
      this.photoUri = photoUri;
      changesPhotoUri = true;
      return this;
    }

    public UserProfileChangeRequest build() {
      return new UserProfileChangeRequest(this);
    }
  }
}
