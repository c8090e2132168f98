package app.account;

import android.net.Uri;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

/**
 * Kind 0 copies the URI produced by the previous task into the user's profile photo. Any other
 * kind sets the photo to the "empty" URI. A missing URI removes the photo.
 */
public final class AvatarUrlContinuation implements Continuation {
  public final int kind;
  public final FirebaseUser user;

  @Override
  public final Object then(Task task) {
    boolean z;
    switch (kind) {
      case 0:
        FirebaseUser user = this.user;
        Intrinsics.checkNotNullParameter(user, "$user");
        Intrinsics.checkNotNullParameter(task, "it");
        // update avatar URL in profile
        AppLogger.instance.log(Intrinsics.stringPlus("Uploaded image URL: ", task.getResult()));
        Uri result = (Uri) task.getResult();
        if (result == null) {
          z = true;
          result = null;
        } else {
          z = false;
        }
        user.updateProfile(new UserProfileChangeRequest.Builder().setPhotoUri(result).build());
        // Kind 0 returns the URI itself rather than the profile update task, so a chained step
        // gets the URL and its result does not depend on the profile write finishing.
        return (Uri) task.getResult();
      default:
        FirebaseUser user2 = this.user;
        Intrinsics.checkNotNullParameter(user2, "$user");
        Intrinsics.checkNotNullParameter(task, "it");
        // set the profile photo to the "empty" placeholder URI
        Uri parse2 = Uri.parse("empty");
        if (parse2 == null) {
          z = true;
          parse2 = null;
        } else {
          z = false;
        }
        // This kind returns the profile update task, so chained steps follow that write.
        return user2.updateProfile(new UserProfileChangeRequest.Builder().setPhotoUri(parse2).build());
    }
  }

  public AvatarUrlContinuation(FirebaseUser firebaseUser, int i) {
    this.kind = i;
    this.user = firebaseUser;
  }
}
