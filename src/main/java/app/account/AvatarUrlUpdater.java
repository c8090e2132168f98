/*
 * Serves as a Task continuation that, once the previous task finishes, looks up the signed-in user
 * through the owner's Firebase app and issues a Firestore field update on that user's document.
 * Each call rebuilds the document reference, so the write targets whoever is signed in when the
 * continuation runs, not when it was created.
 */
package app.account;

import android.net.Uri;

import kotlin.collections.MapsKt;

import com.google.firebase.auth.FirebaseUser;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.ktx.FirestoreKt;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * Writes the avatar into the current user's document, users/<uid>, field meta.avatarURL. Kind 0
 * stores the previous task's Uri as a string. Any other kind removes the field. Both
 * return the update task, so callers can chain on the write.
 */
public final class AvatarUrlUpdater implements Continuation {
  /**
   * Any int is accepted and only 0 is special-cased, so any other value falls through to the
   * delete branch.
   */
  public final int kind;
  /**
   * Supplies the Firebase app used for both the Auth and the Firestore lookups, so the user and
   * the database come from the same app instance.
   */
  public final UserDataSourceFirebase owner;

  @Override
  public final Object then(Task task) {
    switch (kind) {
      case 0:
        {
          UserDataSourceFirebase userDataSourceFirebase = this.owner;
          Intrinsics.checkNotNullParameter(userDataSourceFirebase, "this$0");
          Intrinsics.checkNotNullParameter(task, "it");
          CollectionReference collection =
              FirestoreKt.getFirestore(userDataSourceFirebase.getFirebaseAuthApp())
                  .collection("users");
          FirebaseUser currentUser =
              AuthKt.getAuth(userDataSourceFirebase.getFirebaseAuthApp()).getCurrentUser();
          // Throws if no user is signed in when the continuation runs, so no write is attempted
          // against a missing id.
          Intrinsics.checkNotNull(currentUser);
          DocumentReference document = collection.document(currentUser.getUid());
          // Requires the previous task to have succeeded with a non-null Uri: getResult rethrows
          // that task's failure, and a null result makes toString throw.
          String uri = ((Uri) task.getResult()).toString();
          // The dotted key updates only the nested avatarURL inside meta and leaves the other meta
          // fields intact; update fails if the user document does not exist.
          return document.update(MapsKt.mapOf(new Pair("meta.avatarURL", uri)));
        }
      default:
        {
          UserDataSourceFirebase userDataSourceFirebase2 = this.owner;
          Intrinsics.checkNotNullParameter(userDataSourceFirebase2, "this$0");
          Intrinsics.checkNotNullParameter(task, "it");
          CollectionReference collection2 =
              FirestoreKt.getFirestore(userDataSourceFirebase2.getFirebaseAuthApp())
                  .collection("users");
          FirebaseUser currentUser2 =
              AuthKt.getAuth(userDataSourceFirebase2.getFirebaseAuthApp()).getCurrentUser();
          Intrinsics.checkNotNull(currentUser2);
          DocumentReference document2 = collection2.document(currentUser2.getUid());
          // FieldValue.delete() removes the nested field rather than storing a null value.
          FieldValue marker = FieldValue.delete();
          return document2.update(MapsKt.mapOf(new Pair("meta.avatarURL", marker)));
        }
    }
  }

  public AvatarUrlUpdater(UserDataSourceFirebase userDataSourceFirebase, int i) {
    this.kind = i;
    this.owner = userDataSourceFirebase;
  }
}
