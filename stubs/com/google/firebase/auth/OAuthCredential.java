// Stand-in for Firebase Auth's OAuthCredential (not served by the registry): the ID token of a generic OAuth provider such as apple.com.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class OAuthCredential extends AuthCredential {
  OAuthCredential(String providerId, String idToken, String accessToken) {
    super(providerId, idToken, accessToken);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(provider);
    super.writeToParcel(dest, flags);
  }

  public static final Parcelable.Creator<OAuthCredential> CREATOR = new Parcelable.Creator<OAuthCredential>() {
    @Override public OAuthCredential createFromParcel(Parcel source) {
      return new OAuthCredential(source.readString(), source.readString(), source.readString());
    }

    @Override public OAuthCredential[] newArray(int size) {
      return new OAuthCredential[size];
    }
  };
}
