// Stand-in for Firebase Auth's FacebookAuthCredential (not served by the registry): a Facebook access token.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class FacebookAuthCredential extends AuthCredential {
  FacebookAuthCredential(String accessToken) {
    super(FacebookAuthProvider.PROVIDER_ID, accessToken, null);
  }

  public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new Parcelable.Creator<FacebookAuthCredential>() {
    @Override public FacebookAuthCredential createFromParcel(Parcel source) {
      FacebookAuthCredential credential = new FacebookAuthCredential(source.readString());
      source.readString();
      return credential;
    }

    @Override public FacebookAuthCredential[] newArray(int size) {
      return new FacebookAuthCredential[size];
    }
  };
}
