package app.account;

import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports every auth change to the handler as a user id only.
 */
public final class AuthStateObserver implements FirebaseAuth.AuthStateListener {
  public final Function1<? super String, Unit> sink;

  public AuthStateObserver(Function1<? super String, Unit> handler) {
    this.sink = handler;
  }

  @Override
  public final void onAuthStateChanged(FirebaseAuth auth) {
    Function1<? super String, Unit> handler = this.sink;
    FirebaseUser currentUser = auth.getCurrentUser();
    String uid;
    // a signed-out user is reported with an empty id
    if (currentUser == null || (uid = currentUser.getUid()) == null) {
      uid = "";
    }
    handler.invoke(uid);
  }
}
