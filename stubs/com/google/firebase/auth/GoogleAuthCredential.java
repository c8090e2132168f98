// Stand-in for Firebase Auth's GoogleAuthCredential (not served by the registry): a Google ID token and access token.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleAuthCredential extends AuthCredential {
  GoogleAuthCredential(String idToken, String accessToken) {
    super(GoogleAuthProvider.PROVIDER_ID, idToken, accessToken);
  }

  public static final Parcelable.Creator<GoogleAuthCredential> CREATOR = new Parcelable.Creator<GoogleAuthCredential>() {
    @Override public GoogleAuthCredential createFromParcel(Parcel source) {
      return new GoogleAuthCredential(source.readString(), source.readString());
    }

    @Override public GoogleAuthCredential[] newArray(int size) {
      return new GoogleAuthCredential[size];
    }
  };
}
