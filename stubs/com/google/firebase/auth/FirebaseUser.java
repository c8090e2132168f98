// Stand-in for Firebase Auth's FirebaseUser (not served by the registry): an account of the
// in-memory auth service, with its linked providers, profile, password and ID token.
package com.google.firebase.auth;

import android.app.Activity;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseUser implements UserInfo {
  /** How long a sign-in counts as recent for changes of e-mail or password and deletion. */
  private static final long RECENT_LOGIN_MILLIS = 5 * 60 * 1000;

  private final FirebaseAuth auth;
  private final String uid;
  String email;
  String password;
  private String displayName;
  private Uri photoUrl;
  /** Linked identities by provider id; the provider's uid is who that provider says the user is. */
  final Map<String, Identity> providers = new LinkedHashMap<>();
  long lastSignInMillis;
  String idToken;

  FirebaseUser(FirebaseAuth auth, String uid) {
    this.auth = auth;
    this.uid = uid;
  }

  @Override public String getUid() {
    return uid;
  }

  @Override public String getProviderId() {
    return "firebase";
  }

  @Override public String getEmail() {
    return email;
  }

  @Override public String getDisplayName() {
    return displayName;
  }

  @Override public Uri getPhotoUrl() {
    return photoUrl;
  }

  public boolean isAnonymous() {
    return providers.isEmpty();
  }

  /** The "firebase" entry first, then one entry per linked provider. */
  public List<? extends UserInfo> getProviderData() {
    List<UserInfo> out = new ArrayList<>();
    out.add(new Identity("firebase", uid, email));
    out.addAll(providers.values());
    return out;
  }

  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    synchronized (auth) {
      // The token is a random UUID that never expires and changes only when forceRefresh is true,
      // not a signed JWT renewed hourly as in the real SDK.
      if (idToken == null || forceRefresh) idToken = UUID.randomUUID().toString();
      return Tasks.forResult(new GetTokenResult(idToken));
    }
  }

  public Task<Void> reauthenticate(AuthCredential credential) {
    synchronized (auth) {
      try {
        FirebaseUser owner = auth.userFor(credential);
        if (owner != this) {
          throw new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
              "The supplied credentials do not correspond to the previously signed in user.");
        }
        lastSignInMillis = System.currentTimeMillis();
        return Tasks.forResult(null);
      } catch (FirebaseAuthException e) {
        return Tasks.forException(e);
      }
    }
  }

  public Task<AuthResult> linkWithCredential(AuthCredential credential) {
    synchronized (auth) {
      try {
        if (providers.containsKey(credential.provider)) {
          throw new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
              "User has already been linked to the given provider.");
        }
        auth.checkFree(credential, this);
        link(credential);
        return Tasks.forResult(new FirebaseAuth.Result(this, credential, false));
      } catch (FirebaseAuthException e) {
        return Tasks.forException(e);
      }
    }
  }

  /** The plain stand-in for a provider's web sign-in that links this device's account there. */
  public Task<AuthResult> startActivityForLinkWithProvider(Activity activity, FederatedAuthProvider provider) {
    // No web page opens and the activity and scopes are ignored; the link uses this device's one
    // account at the provider.
    return linkWithCredential(auth.providerCredential(provider));
  }

  void link(AuthCredential credential) {
    if (credential instanceof EmailAuthCredential) {
      email = credential.first;
      password = credential.second;
      providers.put(credential.provider, new Identity(credential.provider, email, email));
    } else {
      String providerEmail = credential.email();
      if (email == null) email = providerEmail;
      providers.put(credential.provider, new Identity(credential.provider, credential.identity(), providerEmail));
    }
  }

  public Task<AuthResult> unlink(String provider) {
    synchronized (auth) {
      if (providers.remove(provider) == null) {
        return Tasks.forException(new FirebaseAuthException("ERROR_NO_SUCH_PROVIDER",
            "User was not linked to an account with the given provider."));
      }
      if (provider.equals(EmailAuthProvider.PROVIDER_ID)) password = null;
      return Tasks.forResult(new FirebaseAuth.Result(this, null, false));
    }
  }

  public Task<Void> updateEmail(String email) {
    synchronized (auth) {
      try {
        checkRecentLogin();
        FirebaseAuth.checkEmail(email);
        FirebaseUser owner = auth.userWithEmail(email);
        if (owner != null && owner != this) {
          throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
              "The email address is already in use by another account.");
        }
        this.email = email;
        if (providers.containsKey(EmailAuthProvider.PROVIDER_ID)) {
          providers.put(EmailAuthProvider.PROVIDER_ID, new Identity(EmailAuthProvider.PROVIDER_ID, email, email));
        }
        return Tasks.forResult(null);
      } catch (FirebaseAuthException e) {
        return Tasks.forException(e);
      }
    }
  }

  public Task<Void> updatePassword(String password) {
    synchronized (auth) {
      try {
        checkRecentLogin();
        FirebaseAuth.checkPassword(password);
        this.password = password;
        if (email != null && !providers.containsKey(EmailAuthProvider.PROVIDER_ID)) {
          providers.put(EmailAuthProvider.PROVIDER_ID, new Identity(EmailAuthProvider.PROVIDER_ID, email, email));
        }
        return Tasks.forResult(null);
      } catch (FirebaseAuthException e) {
        return Tasks.forException(e);
      }
    }
  }

  public Task<Void> updateProfile(UserProfileChangeRequest request) {
    synchronized (auth) {
      if (request.changesDisplayName) displayName = request.displayName;
      if (request.changesPhotoUri) photoUrl = request.photoUri;
      return Tasks.forResult(null);
    }
  }

  public Task<Void> delete() {
    try {
      synchronized (auth) {
        checkRecentLogin();
      }
    } catch (FirebaseAuthException e) {
      return Tasks.forException(e);
    }
    auth.remove(this);
    return Tasks.forResult(null);
  }

  private void checkRecentLogin() throws FirebaseAuthRecentLoginRequiredException {
    if (System.currentTimeMillis() - lastSignInMillis > RECENT_LOGIN_MILLIS) {
      throw new FirebaseAuthRecentLoginRequiredException("ERROR_REQUIRES_RECENT_LOGIN",
          "This operation is sensitive and requires recent authentication. Log in again before retrying this request.");
    }
  }

  /** One provider's view of the user. */
  static final class Identity implements UserInfo {
    private final String providerId;
    final String uid;
    private final String email;

    Identity(String providerId, String uid, String email) {
      this.providerId = providerId;
      this.uid = uid;
      this.email = email;
    }

    @Override public String getUid() {
      return uid;
    }

    @Override public String getProviderId() {
      return providerId;
    }

    @Override public String getEmail() {
      return email;
    }

    @Override public String getDisplayName() {
      return null;
    }

    @Override public Uri getPhotoUrl() {
      return null;
    }
  }
}
