// Stand-in for Firebase Auth's AuthCredential (not served by the registry): what a sign-in
// provider vouches for (e-mail and password, or a provider's token), handed to sign-in, link and
// re-authentication.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AuthCredential implements Parcelable {
  final String provider;
  /** e-mail, ID token, or access token. */
  final String first;
  /** password, or access token beside an ID token. */
  final String second;

  AuthCredential(String provider, String first, String second) {
    this.provider = provider;
    this.first = first;
    this.second = second;
  }

  public String getProvider() {
    return provider;
  }

  public String getSignInMethod() {
    // Always the provider id here; in Firebase an e-mail link credential gives emailLink instead.
    return provider;
  }

  /** The token's claims when it is a JSON Web Token, else none. */
  Map<String, Object> claims() {
    String[] parts = first == null ? new String[0] : first.split("\\.");
    if (parts.length < 2) return Collections.emptyMap();
    try {
      JSONObject json = new JSONObject(
          new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
      Map<String, Object> out = new HashMap<>();
      for (Iterator<String> it = json.keys(); it.hasNext(); ) {
        String k = it.next();
        out.put(k, json.get(k));
      }
      return out;
    } catch (IllegalArgumentException | JSONException e) {
      return Collections.emptyMap();
    }
  }

  /** Who the provider says the user is: the token's subject, else the token itself. */
  String identity() {
    Object sub = claims().get("sub");
    return sub != null ? sub.toString() : first;
  }

  String email() {
    Object email = claims().get("email");
    return email == null ? null : email.toString();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(first);
    dest.writeString(second);
  }
}
