/*
 * Builds a new user's initial data inside one Firestore write batch, so the user document, the
 * provider link and the first challenge are committed together or not at all. apply first writes
 * the user document with meta, premium and settings maps filled with fixed defaults. When a
 * provider document reference is given, it then merges the provider uid under a key derived from
 * the credential. Next it either creates a new document for an id-less user-tier challenge,
 * queuing any local image for later upload, or reuses the challenge's existing id when it has one,
 * passing per-user challenge data to the owner. Checked exceptions from the file I/O are rethrown
 * unchecked.
 */
package app.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;



import com.google.firebase.auth.AuthCredential;

import app.model.Challenge;
import app.model.ChallengeMapper;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;
import com.melmevio.android.data.image.ImageType;
import com.melmevio.android.data.image.TaskType;
import com.melmevio.shared.firebase.data.ExtendedTier;
import com.melmevio.shared.firebase.data.SignUpMethod;
import com.melmevio.shared.firebase.data.UserMeasurementSystem;

import app.di2.EntryUtils;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.SetOptions;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileOutputStream;
import java.io.OutputStream;


import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import logging.AppLogger;

import kotlin.collections.MapsKt;



import kotlin.text.StringsKt;



import kotlin.Pair;

import app.image.ImageTask;

import app.reminder.ViewHelpersKt;



/**
 * All fields are fixed at construction and read only in apply, so one instance describes exactly
 * one sign-up.
 */
public final class UserCreationBatch implements WriteBatch.Function {
  public final DocumentReference userDocRef;
  public final String name;
  public final String goal;
  public final int onboardingType;
  public final SignUpMethod signUpType;
  /**
   * May be null, and when it is null no provider link is written.
   */
  public final DocumentReference providerDocRef;
  public final Challenge challengeItem;
  public final CollectionReference challengesCollection;
  public final String userId;
  public final UserDataSourceFirebase owner;
  /**
   * Cast to AuthCredential only when providerDocRef is non-null, so in that case it must be an
   * AuthCredential or apply throws ClassCastException.
   */
  public final Parcelable credential;
  /**
   * Value stored under the provider key in the provider document.
   */
  public final String providerUid;

  public UserCreationBatch(
      DocumentReference documentReference,
      String str,
      String str2,
      int i,
      SignUpMethod signUpMethod,
      DocumentReference documentReference2,
      Challenge challenge,
      CollectionReference collectionReference,
      String str3,
      UserDataSourceFirebase userDataSourceFirebase,
      Parcelable parcelable,
      String str4) {
    this.userDocRef = documentReference;
    this.name = str;
    this.goal = str2;
    this.onboardingType = i;
    this.signUpType = signUpMethod;
    this.providerDocRef = documentReference2;
    this.challengeItem = challenge;
    this.challengesCollection = collectionReference;
    this.userId = str3;
    this.owner = userDataSourceFirebase;
    this.credential = parcelable;
    this.providerUid = str4;
  }

  @Override
  public final void apply(WriteBatch writeBatch) {
    // The try wraps everything so that the checked IOException from creating and writing the temp
    // file can leave apply, whose signature declares none.
    try {
      DocumentReference documentReference = this.userDocRef;
      String str = this.name;
      String str2 = this.goal;
      int i = this.onboardingType;
      SignUpMethod signUpMethod = this.signUpType;
      DocumentReference documentReference2 = this.providerDocRef;
      Challenge challenge = this.challengeItem;
      CollectionReference collectionReference = this.challengesCollection;
      String str3 = this.userId;
      UserDataSourceFirebase userDataSourceFirebase = this.owner;
      Parcelable parcelable = this.credential;
      String str4 = this.providerUid;
      Intrinsics.checkNotNullParameter(documentReference, "$userDocRef");
      Intrinsics.checkNotNullParameter(str, "$name");
      Intrinsics.checkNotNullParameter(str2, "$goal");
      Intrinsics.checkNotNullParameter(signUpMethod, "$signUpType");
      Intrinsics.checkNotNullParameter(challenge, "$challengeItem");
      Intrinsics.checkNotNullParameter(collectionReference, "$challengesCollection");
      Intrinsics.checkNotNullParameter(str3, "$userId");
      Intrinsics.checkNotNullParameter(userDataSourceFirebase, "this$0");
      Intrinsics.checkNotNullParameter(writeBatch, "batch");
      long housekeepingAppMask = EntryUtils.housekeepingAppMask();
      Intrinsics.checkNotNullParameter(str, "name");
      Intrinsics.checkNotNullParameter(str2, "note");
      // One timestamp feeds both signedUp and termsOfServiceAccepted, so the two fields hold equal
      // epoch-second values at creation.
      LocalDateTime localDateTimeUtcNow = EntryUtils.utcNow();
      Intrinsics.checkNotNullParameter(localDateTimeUtcNow, "signedUnixDate");
      Intrinsics.checkNotNullParameter(localDateTimeUtcNow, "termsOfServiceAccepted");
      Intrinsics.checkNotNullParameter(signUpMethod, "signUpType");
      LocalDateTime localDateTime = LocalDateTime.MIN;
      Intrinsics.checkNotNullExpressionValue(localDateTime, "MIN");
      Intrinsics.checkNotNullParameter(localDateTime, "notificationsListLastSeenDate");
      // Defaults for a new user: automatic measurement system, a zero meal-combining window that
      // is stored as 0 minutes, and a Monday week start.
      UserMeasurementSystem userMeasurementSystem = UserMeasurementSystem.Auto;
      Duration duration = Duration.ZERO;
      Intrinsics.checkNotNullExpressionValue(duration, "ZERO");
      DayOfWeek dayOfWeek = DayOfWeek.MONDAY;
      Intrinsics.checkNotNullParameter(userMeasurementSystem, "measurementSystem");
      Intrinsics.checkNotNullParameter(duration, "combineMeals");
      Intrinsics.checkNotNullParameter(dayOfWeek, "weekStartDay");
      Intrinsics.checkNotNullParameter("1.6.6", "lastUsedVersion");
      // The meal counters start at zero, and signUpType stores the enum's numeric value rather
      // than its name.
      Map meta =
          MapsKt.mapOf(
              new Pair("name", str),
              new Pair("note", str2),
              new Pair("onPathMeals", 0),
              new Pair("offPathMeals", 0),
              new Pair("housekeeping_android", 15),
              new Pair("housekeeping_app", Long.valueOf(housekeepingAppMask)),
              new Pair("signedUp", EntryUtils.toEpochSeconds(localDateTimeUtcNow)),
              new Pair("termsOfServiceAccepted", EntryUtils.toEpochSeconds(localDateTimeUtcNow)),
              new Pair("onboardingType", Integer.valueOf(i)),
              new Pair("signUpType", Integer.valueOf(signUpMethod.value)));
      // the version entries are only added for a non-blank app version
      if (!StringsKt.isBlank("1.6.6")) {
        // MapsKt.plus returns a new map with the extra entries, and on a key clash the added map's
        // value wins.
        meta =
            MapsKt.plus(
                meta,
                MapsKt.mapOf(
                    new Pair("housekeeping", 252),
                    new Pair("lastUsedVersion_android", "1.6.6")));
      }
      Intrinsics.checkNotNullParameter(dayOfWeek, "<this>");
      // weeks starting on Sunday are stored as 0, all others as 1
      int weekStartDay;
      // With the MONDAY default chosen above, this yields a stored weekStartDay of 1.
      switch (dayOfWeek) {
        case SUNDAY:
          weekStartDay = 0;
          break;
        default:
          weekStartDay = 1;
          break;
      }
      // The three notification flags start enabled, premium starts off with account type 1, and
      // settings holds the defaults computed above.
      HashMap hashMapOf =
          MapsKt.hashMapOf(
              new Pair("notificationsSystemEnabled", Boolean.TRUE),
              new Pair("notificationsProgressEnabled", Boolean.TRUE),
              new Pair("notificationsFriendsEnabled", Boolean.TRUE),
              new Pair("meta", meta),
              new Pair(
                  "premium",
                  MapsKt.hashMapOf(
                      new Pair("isPremium", Boolean.FALSE),
                      new Pair("accountType", 1L))),
              new Pair(
                  "settings",
                  MapsKt.hashMapOf(
                      new Pair("measurement_system", userMeasurementSystem.getValue()),
                      new Pair("camera_save_photo", Boolean.FALSE),
                      new Pair("combine_meals", duration.toMinutes()),
                      new Pair("favorites_isDefault", Boolean.FALSE),
                      new Pair("weekStartDay", weekStartDay))));
      // The user document is replaced wholesale, so any fields already at this path are dropped.
      writeBatch.set(documentReference, hashMapOf, SetOptions.OVERWRITE);
      AppLogger.instance.log(Intrinsics.stringPlus("User created with path: ", documentReference.getPath()));
      if (documentReference2 != null) {
        // The owner translates the credential's provider string into the field name used in the
        // provider document.
        String provider = ((AuthCredential) parcelable).getProvider();
        Intrinsics.checkNotNullExpressionValue(provider, "credential.provider");
        String firestoreProviderKey = userDataSourceFirebase.toFirestoreProviderKey(provider);
        // The merge keeps other provider keys already present in that document, so linking one
        // provider does not remove another.
        writeBatch.set(
            documentReference2,
            MapsKt.mapOf(new Pair(firestoreProviderKey, str4)),
            SetOptions.MERGE_ALL_FIELDS);
      }
      // Both conditions must hold. A blank id on a challenge of another visibility tier goes to
      // the else branch, which acts only when the id is non-null.
      String str5 = challenge.getId();
      if ((str5 == null || StringsKt.isBlank(str5))
          && challenge.getVisibilityType() == ExtendedTier.User) {
        // a user-made challenge without an id is stored as a new document
        DocumentReference documentReferenceDocument2 = collectionReference.document();
        // The copy changes only the owner, which becomes the new user's id; every other property
        // carries over, including the still-blank id.
        Challenge challengeCopy =
            challenge.copy(
                challenge.getTitle(),
                challenge.getDisplayName(),
                challenge.getImageURL(),
                str3,
                challenge.getPublic(),
                challenge.getVisibilityType(),
                challenge.getType(),
                challenge.getCreationDate(),
                challenge.getDuration(),
                challenge.getDescription(),
                challenge.getHidden(),
                challenge.getPremium(),
                challenge.getSequence(),
                challenge.getVideoURL(),
                challenge.getId());
        String str7 = challenge.getImageURL();
        String imagePath = null;
        // a local image is scaled, written to a temp file and uploaded afterwards
        if (!StringsKt.startsWith(str7, "https:", false)) {
          Context context = userDataSourceFirebase.context;
          Uri uriParse = Uri.parse(str7);
          Intrinsics.checkNotNullExpressionValue(uriParse, "parse(challengeItem.imageURL)");
          // If loading returns null, imagePath stays null, no upload is queued and the challenge
          // keeps its original imageURL.
          Bitmap bitmapLoadScaledBitmap =
              ViewHelpersKt.loadScaledBitmap(context, uriParse, 1080);
          String str9 = null;
          if (bitmapLoadScaledBitmap != null) {
            // The temp file is created in the app's cache directory with a challenge prefix and a
            // .jpg suffix, and is filled with JPEG data at quality 100.
            File fileCreateTempFile = File.createTempFile("challenge", ".jpg", context.getCacheDir());
            Intrinsics.checkNotNullExpressionValue(fileCreateTempFile, "tempFile");
            OutputStream bufferedSink = new FileOutputStream(fileCreateTempFile);
            bitmapLoadScaledBitmap.compress(
                Bitmap.CompressFormat.JPEG, 100, bufferedSink);
            bufferedSink.close();
            // The bitmap is recycled once it is compressed, because only the file path is used
            // afterwards.
            bitmapLoadScaledBitmap.recycle();
            str9 = fileCreateTempFile.getPath();
          }
          imagePath = str9;
        }
        if (imagePath != null) {
          TaskType taskType = TaskType.UPDATE;
          ImageType imageType = ImageType.EXPERIMENT;
          String path = documentReferenceDocument2.getPath();
          Intrinsics.checkNotNullExpressionValue(path, "newChallengeDocRef.path");
          // The task carries the local file, a storage path built as
          // /challenges/<userId>/<challengeId>, the new document's path and the field name
          // imageURL; for user u1 and challenge c9 the storage path is /challenges/u1/c9.
          userDataSourceFirebase.getUploadHelper().addTask(
              new ImageTask(0, taskType, imageType, imagePath, "/challenges/" + str3 + "/" + documentReferenceDocument2.getId(), path, "imageURL", null));
          // The stored imageURL is cleared to an empty string while the upload is queued, so the
          // local Uri is not written to the document in this case.
          challengeCopy =
              challengeCopy.copy(
                  challengeCopy.getTitle(),
                  challengeCopy.getDisplayName(),
                  // imageURL
                  "",
                  challengeCopy.getOwner(),
                  challengeCopy.getPublic(),
                  challengeCopy.getVisibilityType(),
                  challengeCopy.getType(),
                  challengeCopy.getCreationDate(),
                  challengeCopy.getDuration(),
                  challengeCopy.getDescription(),
                  challengeCopy.getHidden(),
                  challengeCopy.getPremium(),
                  challengeCopy.getSequence(),
                  challengeCopy.getVideoURL(),
                  challengeCopy.getId());
        }
        // The challenge map is staged as a full set on the newly generated reference.
        writeBatch.set(
            documentReferenceDocument2,
            ChallengeMapper.toMap(challengeCopy),
            SetOptions.OVERWRITE);
        AppLogger.instance.log(Intrinsics.stringPlus("Challenge created with path: ", documentReferenceDocument2.getPath()));
        // The original challenge, not the copy with the updated owner, is passed along together
        // with the new reference.
        userDataSourceFirebase.createUserDataOfChallenges(
            str3, str, str2, challenge, documentReferenceDocument2, writeBatch);
      } else {
        String str6 = challenge.getId();
        if (str6 != null) {
          // An existing challenge is referenced by its id in the same collection, and no challenge
          // document is written here.
          userDataSourceFirebase.createUserDataOfChallenges(
              str3, str, str2, challenge, collectionReference.document(str6), writeBatch);
        }
      }
    } catch (Throwable throwable) {
      // Rethrows the original throwable unchanged, checked or not; sneakyThrow itself throws, so
      // its return value is never used.
      throw sneakyThrow(throwable);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception leave without a throws clause; because of type
    // erasure, no cast check happens at runtime.
    throw (T) thrown;
  }
}
