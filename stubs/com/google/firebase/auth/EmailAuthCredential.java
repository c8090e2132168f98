// Stand-in for Firebase Auth's EmailAuthCredential (not served by the registry): an e-mail address and its password.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class EmailAuthCredential extends AuthCredential {
  EmailAuthCredential(String email, String password) {
    super(EmailAuthProvider.PROVIDER_ID, email, password);
  }

  public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new Parcelable.Creator<EmailAuthCredential>() {
    @Override public EmailAuthCredential createFromParcel(Parcel source) {
      return new EmailAuthCredential(source.readString(), source.readString());
    }

    @Override public EmailAuthCredential[] newArray(int size) {
      return new EmailAuthCredential[size];
    }
  };
}
