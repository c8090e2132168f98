package app.account;

import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.auth.FirebaseAuth;

import coroutines.CoroutineScopeLike;
import coroutines.CoroutineUtils;
import coroutines.UserChangeHandler;

/**
 * Reports every auth change to the handler as a user id only, launching a coroutine for each
 * change.
 */
public final class AuthStateObserver implements FirebaseAuth.AuthStateListener {
  public final CoroutineScopeLike sink;

  public AuthStateObserver(CoroutineScopeLike coroutineScopeLike) {
    this.sink = coroutineScopeLike;
  }

  @Override
  public final void onAuthStateChanged(FirebaseAuth auth) {
    UserChangeHandler handler = this.sink;
    FirebaseUser currentUser = auth.getCurrentUser();
    String uid;
    // a signed-out user is reported with an empty id
    if (currentUser == null || (uid = currentUser.getUid()) == null) {
      uid = "";
    }
    CoroutineUtils.launch(handler.userChanged(uid));
  }
}
