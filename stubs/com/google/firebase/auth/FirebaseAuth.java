// Stand-in for Firebase Auth's FirebaseAuth (not served by the registry): an in-memory auth service
// that keeps its accounts for the life of the process. Listeners hear changes on the calling
// thread. A provider's web sign-in (such as "apple.com") is served by a plain stand-in that signs
// in this device's one account at that provider.
package com.google.firebase.auth;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import org.json.JSONObject;

/**
 * Every call finishes before it returns. The tasks it hands back are already complete and
 * listeners run on the calling thread, where the real service completes tasks later and calls
 * auth-state listeners on the main thread.
 */
public class FirebaseAuth {
  public interface AuthStateListener {
    void onAuthStateChanged(FirebaseAuth auth);
  }

  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  private static FirebaseAuth instance;

  private final Map<String, FirebaseUser> users = new LinkedHashMap<>();
  private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
  /** E-mail addresses a password reset was sent to, in order. */
  private final List<String> passwordResetEmails = new ArrayList<>();
  /** This device's account at each web sign-in provider. */
  private final Map<String, String> providerAccounts = new HashMap<>();
  private FirebaseUser currentUser;

  FirebaseAuth() {}

  /**
   * Needs no initialized FirebaseApp, unlike the real getInstance, which throws
   * IllegalStateException when the default app has not been set up.
   */
  public static synchronized FirebaseAuth getInstance() {
    if (instance == null) instance = new FirebaseAuth();
    return instance;
  }

  public synchronized FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public void addAuthStateListener(AuthStateListener listener) {
    listeners.add(listener);
    listener.onAuthStateChanged(this);
  }

  public void removeAuthStateListener(AuthStateListener listener) {
    listeners.remove(listener);
  }

  private void notifyListeners() {
    for (AuthStateListener l : listeners) l.onAuthStateChanged(this);
  }

  public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
    return signInWithCredential(EmailAuthProvider.getCredential(email, password));
  }

  public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
    FirebaseUser user;
    synchronized (this) {
      try {
        checkEmail(email);
        if (userWithEmail(email) != null) {
          throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
              "The email address is already in use by another account.");
        }
        checkPassword(password);
      } catch (FirebaseAuthException e) {
        return Tasks.forException(e);
      }
      user = newUser();
      user.link(EmailAuthProvider.getCredential(email, password));
    }
    return Tasks.forResult(signIn(user, null, true));
  }

  public Task<AuthResult> signInAnonymously() {
    FirebaseUser user;
    synchronized (this) {
      user = newUser();
    }
    return Tasks.forResult(signIn(user, null, true));
  }

  /** Signs in the credential's account, creating it for a provider identity seen first here. */
  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    FirebaseUser user;
    boolean isNew = false;
    synchronized (this) {
      try {
        user = userFor(credential);
      } catch (FirebaseAuthInvalidUserException e) {
        if (credential instanceof EmailAuthCredential) return Tasks.forException(e);
        user = newUser();
        user.link(credential);
        isNew = true;
      } catch (FirebaseAuthException e) {
        return Tasks.forException(e);
      }
    }
    return Tasks.forResult(signIn(user, credential, isNew));
  }

  /** The plain stand-in for a provider's web sign-in: this device's account there signs in. */
  public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
    // Opens no browser and ignores the activity and the provider's scopes, so it signs in at once,
    // where the real flow shows the provider's web page and waits for the user.
    return signInWithCredential(providerCredential(provider));
  }

  /** The credential that this device's account at the provider hands out. */
  OAuthCredential providerCredential(FederatedAuthProvider provider) {
    String subject;
    synchronized (this) {
      subject = providerAccounts.get(provider.getProviderId());
      if (subject == null) {
        subject = UUID.randomUUID().toString();
        providerAccounts.put(provider.getProviderId(), subject);
      }
    }
    Map<String, Object> claims = new HashMap<>();
    claims.put("sub", subject);
    String idToken = encode("{\"alg\":\"none\"}") + "." + encode(new JSONObject(claims).toString()) + ".";
    return new OAuthCredential(provider.getProviderId(), idToken, null);
  }

  private static String encode(String json) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
  }

  public Task<Void> sendPasswordResetEmail(String email) {
    synchronized (this) {
      try {
        checkEmail(email);
        if (userWithEmail(email) == null) throw userNotFound();
      } catch (FirebaseAuthException e) {
        return Tasks.forException(e);
      }
      // No mail goes out; the address is only recorded.
      passwordResetEmails.add(email);
      return Tasks.forResult(null);
    }
  }

  public void signOut() {
    synchronized (this) {
      currentUser = null;
    }
    notifyListeners();
  }

  public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
    FirebaseUser user = getCurrentUser();
    if (user == null) {
      return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_NO_SIGNED_IN_USER",
          "Please sign in before trying to get a token."));
    }
    return user.getIdToken(forceRefresh);
  }

  private FirebaseUser newUser() {
    FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28));
    users.put(user.getUid(), user);
    return user;
  }

  private AuthResult signIn(FirebaseUser user, AuthCredential credential, boolean isNew) {
    synchronized (this) {
      user.lastSignInMillis = System.currentTimeMillis();
      currentUser = user;
    }
    notifyListeners();
    return new Result(user, credential, isNew);
  }

  void remove(FirebaseUser user) {
    boolean wasCurrent;
    synchronized (this) {
      users.remove(user.getUid());
      wasCurrent = currentUser == user;
      if (wasCurrent) currentUser = null;
    }
    if (wasCurrent) notifyListeners();
  }

  /** The account the credential proves, checking an e-mail credential's password. */
  synchronized FirebaseUser userFor(AuthCredential credential) throws FirebaseAuthException {
    if (credential instanceof EmailAuthCredential) {
      checkEmail(credential.first);
      FirebaseUser user = userWithEmail(credential.first);
      if (user == null || user.password == null) throw userNotFound();
      if (!user.password.equals(credential.second)) {
        throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
            "The password is invalid or the user does not have a password.");
      }
      return user;
    }
    String identity = credential.identity();
    for (FirebaseUser user : users.values()) {
      FirebaseUser.Identity linked = user.providers.get(credential.provider);
      if (linked != null && linked.uid.equals(identity)) return user;
    }
    throw userNotFound();
  }

  /** Fails when the credential's e-mail or identity already belongs to another account. */
  synchronized void checkFree(AuthCredential credential, FirebaseUser user) throws FirebaseAuthException {
    if (credential instanceof EmailAuthCredential) {
      checkEmail(credential.first);
      FirebaseUser owner = userWithEmail(credential.first);
      if (owner != null && owner != user) {
        throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
            "The email address is already in use by another account.");
      }
      checkPassword(credential.second);
      return;
    }
    try {
      if (userFor(credential) != user) {
        throw new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
            "This credential is already associated with a different user account.");
      }
    } catch (FirebaseAuthInvalidUserException free) {
      // nobody holds it yet
    }
  }

  /**
   * The uid of the account whose current id token this is, or null: the check a backend makes on
   * the token a request carries (used by the app backend's stand-in).
   */
  public synchronized String verifyIdToken(String idToken) {
    // The Android SDK has no such method. The Admin SDK's verifyIdToken checks a signed JWT,
    // returns a decoded token and throws on failure, where this matches the stored token string
    // and returns a uid or null.
    for (FirebaseUser user : users.values()) {
      if (idToken != null && idToken.equals(user.idToken)) return user.getUid();
    }
    return null;
  }

  synchronized FirebaseUser userWithEmail(String email) {
    for (FirebaseUser user : users.values()) {
      if (user.email != null && user.email.equalsIgnoreCase(email)) return user;
    }
    return null;
  }

  static void checkEmail(String email) throws FirebaseAuthInvalidCredentialsException {
    if (email == null || !EMAIL.matcher(email).matches()) {
      throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
          "The email address is badly formatted.");
    }
  }

  static void checkPassword(String password) throws FirebaseAuthWeakPasswordException {
    if (password == null || password.length() < 6) {
      throw new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
          "The given password is invalid. Password should be at least 6 characters");
    }
  }

  private static FirebaseAuthInvalidUserException userNotFound() {
    return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
        "There is no user record corresponding to this identifier. The user may have been deleted.");
  }

  static final class Result implements AuthResult, AdditionalUserInfo {
    private final FirebaseUser user;
    private final AuthCredential credential;
    private final boolean isNew;

    Result(FirebaseUser user, AuthCredential credential, boolean isNew) {
      this.user = user;
      this.credential = credential;
      this.isNew = isNew;
    }

    @Override public FirebaseUser getUser() {
      return user;
    }

    @Override public AdditionalUserInfo getAdditionalUserInfo() {
      return credential == null ? null : this;
    }

    @Override public AuthCredential getCredential() {
      return credential instanceof EmailAuthCredential ? null : credential;
    }

    @Override public String getProviderId() {
      return credential.provider;
    }

    @Override public Map<String, Object> getProfile() {
      return credential.claims();
    }

    @Override public boolean isNewUser() {
      return isNew;
    }
  }
}
