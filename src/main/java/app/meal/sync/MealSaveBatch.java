/*
 * Saves an edited meal entry inside one Firestore write batch. The entry document first gets the
 * given field map. Then each of the two photo values is handled: a value that does not start with
 * "http" is queued for upload through the data source, and a value that does is written into the
 * entry's per-photo URL field. Last, if the map holds an Integer under the data source's path-type
 * key, the challenge user-data document gets the meal count changes between the old and new path
 * type. All inputs are captured in the constructor and read only by apply.
 */
package app.meal.sync;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.melmevio.shared.firebase.data.PathType;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.model.Entry;
import kotlin.jvm.internal.Intrinsics;

public final class MealSaveBatch implements WriteBatch.Function { public final com.google.firebase.firestore.DocumentReference document;
 public final Map map;
 /**
  * Either a remote URL, recognised only by its "http" prefix, or any other string, which is queued
  * for upload with the primary flag true; null skips the primary photo.
  */
 public final String primaryUrl;
 public final String secondaryUrl;
 public final MealDetailDataSourceFirebase repository;
 public final String userId;
 public final Entry latestEntry;
 public final String photoId;
 /**
  * The path type the entry had before this save; it is compared with the one found in map to work
  * out the count changes.
  */
 public final PathType currentPathType;

 public MealSaveBatch(com.google.firebase.firestore.DocumentReference document, Map map, String primaryUrl, String secondaryUrl, MealDetailDataSourceFirebase mealDetailDataSourceFirebase, String userId, Entry entry, String photoId, PathType pathType) {
  this.document = document;
  this.map = map;
  this.primaryUrl = primaryUrl;
  this.secondaryUrl = secondaryUrl;
  this.repository = mealDetailDataSourceFirebase;
  this.userId = userId;
  this.latestEntry = entry;
  this.photoId = photoId;
  this.currentPathType = pathType;
 }

 @Override
 public final void apply(WriteBatch batch) {
  com.google.firebase.firestore.DocumentReference document = this.document;
  Map map = this.map;
  String primaryUrl = this.primaryUrl;
  String secondaryUrl = this.secondaryUrl;
  MealDetailDataSourceFirebase mealDetailDataSourceFirebase = this.repository;
  String userId = this.userId;
  Entry entry = this.latestEntry;
  String photoId = this.photoId;
  PathType pathType = this.currentPathType;
  Intrinsics.checkNotNullParameter(document, "$document");
  Intrinsics.checkNotNullParameter(map, "$map");
  Intrinsics.checkNotNullParameter(mealDetailDataSourceFirebase, "this$0");
  Intrinsics.checkNotNullParameter(userId, "$userId");
  Intrinsics.checkNotNullParameter(entry, "$latestEntry");
  Intrinsics.checkNotNullParameter(photoId, "$photoId");
  Intrinsics.checkNotNullParameter(pathType, "$currentPathType");
  Intrinsics.checkNotNullParameter(batch, "batch");
  // The field map is added before the per-photo URL updates, and batch writes apply in order, so
  // if the map sets the same nested field, the URL written below wins.
  batch.update(document, map);
  if (primaryUrl != null) {
   // A value such as a local file path lacks the "http" prefix, so it is queued for upload instead
   // of written; addUploadPhotoTask is not given the batch, so that upload is not part of this
   // commit.
   if (!primaryUrl.startsWith("http")) {
    mealDetailDataSourceFirebase.addUploadPhotoTask(primaryUrl, userId, entry.getId(), photoId, document, true);
   } else {
    // The field path nests under foods by photo id: photoId "p7" with key k gives "foods.p7.k",
    // and Firestore reads the dots as nested map fields, so only that leaf changes.
    Map mapOf = MapsKt.mapOf(new Pair<>("foods." + photoId + '.' + mealDetailDataSourceFirebase.downloadUrl1080Key, primaryUrl));
    batch.update(document, mapOf);
   }
  }
  if (secondaryUrl != null) {
   if (!secondaryUrl.startsWith("http")) {
    // false marks the secondary image, the counterpart of the true passed for primaryUrl.
    mealDetailDataSourceFirebase.addUploadPhotoTask(secondaryUrl, userId, entry.getId(), photoId, document, false);
   } else {
    Map mapOf2 = MapsKt.mapOf(new Pair<>("foods." + photoId + '.' + mealDetailDataSourceFirebase.downloadUrl240Key, secondaryUrl));
    batch.update(document, mapOf2);
   }
  }
  // Only a boxed Integer counts; an absent key, or a Long or Double stored under it, gives null,
  // and the challenge counters are then left untouched.
  Object obj = map.get(mealDetailDataSourceFirebase.pathTypeKey);
  Number number = obj instanceof Integer ? (Integer) obj : null;
  if (number != null) {
   Integer num = number.intValue();
   // 1 maps to ON, 2 to OFF, anything else to UNKNOWN
   PathType newPathType = num != null && num.intValue() == 1 ? PathType.ON : (num != null && num.intValue() == 2) ? PathType.OFF : PathType.UNKNOWN;
   CollectionReference collection = FirestoreKt.getFirestore(mealDetailDataSourceFirebase.getFirebaseProvider()).collection("Challenges");
   // The relative path "/<challengeID>/UserDataOfChallenges/<userDataID>" inside Challenges
   // targets this user's subdocument for the entry's challenge.
   DocumentReference documentOf = collection.document("/" + entry.getChallengeID() + "/UserDataOfChallenges/" + entry.getChallengeUserDataID());
   // The old path type is passed first and the new one second.
   Map<String, Object> mealCountChanges = entry.mealCountChanges(pathType, newPathType);
   batch.update(documentOf, mealCountChanges);
  }
 }
}
