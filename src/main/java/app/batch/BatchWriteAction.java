/*
 * Packs the arguments of one of two Firestore batch operations into shared fields, then replays
 * them when the batch calls apply. Kind 0 closes one challenge user-data document by writing notes
 * and an end date. It then either creates a new user-visible challenge with its first user-data
 * document, possibly handing a local image to an ImageTask, or adds a user-data document to an
 * existing challenge. Any other kind writes a like reaction under a comment of an entry. The
 * constructors only store values, and apply reads them back by slot, so each slot's meaning
 * depends on kind.
 */
package app.batch;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.melmevio.android.data.image.ImageType;
import com.melmevio.android.data.image.TaskType;
import com.melmevio.shared.firebase.data.AssignedType;
import com.melmevio.shared.firebase.data.ExtendedTier;
import com.melmevio.shared.firebase.data.Reaction;
import com.melmevio.shared.firebase.data.ReactionValue;
import com.melmevio.shared.firebase.data.Tier;

import app.comment.data.CommentDataSourceFirebase;
import app.image.ImageTask;
import app.model.Challenge;
import app.model.ChallengeMapper;
import app.model.ChallengeUserData;
import app.model.User;
import app.di2.EntryUtils;
import app.mealdetail.compose.FirebaseMappers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Map.Entry;

import com.google.firebase.firestore.ktx.FirestoreKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

public final class BatchWriteAction implements WriteBatch.Function {
   /**
    * Selects the branch in apply: 0 is the challenge switch and any other value is the comment
    * like; the other fields are slots whose meaning differs per kind, as the two constructors
    * show.
    */
   public final int kind;
   public final Object payload;
   public final String primaryId;
   public final String secondaryId;
   public final String notes;
   public final String groupId;
   public final Object data;
   public final Object userData;
   /**
    * For kind 0 this holds a Ref to the ImageTask, which apply fills in so the caller can read it
    * after the batch function has run; for kind 1 it holds the entry id.
    */
   public final Object taskOrEntryId;

   // Batch that closes the current challenge user data and then creates the new challenge or joins the existing one
   public BatchWriteAction(ChallengeDataSourceFirebase challengeDataSource, String challengeToCloseId, String documentToCloseId,
                           String notes, Challenge newChallenge, String groupId, User user, Ref.ObjectRef<ImageTask> imageTask) {
      // Only stores references; nothing is checked or written until apply runs.
      this.kind = 0;
      this.payload = challengeDataSource;
      this.primaryId = challengeToCloseId;
      this.secondaryId = documentToCloseId;
      this.notes = notes;
      this.data = newChallenge;
      this.groupId = groupId;
      this.userData = user;
      this.taskOrEntryId = imageTask;
   }

   // Batch that adds a like reaction to a comment
   public BatchWriteAction(String commentId, String reactionId, String commentPath, String reactionAuthorId,
                           String reactionAuthorName, CommentDataSourceFirebase commentDataSource,
                           String ownerId, String entryId) {
      // Slots are filled in a different order than for kind 0, and the default branch of apply
      // reads them back with this same mapping, so the two must change together.
      this.kind = 1;
      this.primaryId = commentId;
      this.secondaryId = reactionId;
      this.notes = commentPath;
      this.groupId = reactionAuthorId;
      this.payload = reactionAuthorName;
      this.data = commentDataSource;
      this.userData = ownerId;
      this.taskOrEntryId = entryId;
   }

   @Override
   public final void apply(WriteBatch batch) {
      switch (kind) {
         case 0: {
            // Each slot is cast back to its kind-0 type; a constructor and branch that disagree
            // would fail here with ClassCastException.
            ChallengeDataSourceFirebase challengeDataSource = (ChallengeDataSourceFirebase) this.payload;
            String challengeToCloseId = this.primaryId;
            String documentToCloseId = this.secondaryId;
            String notes = this.notes;
            Challenge newChallenge = (Challenge) this.data;
            String groupId = this.groupId;
            User user = (User) this.userData;
            Ref.ObjectRef<ImageTask> imageTask = (Ref.ObjectRef<ImageTask>) this.taskOrEntryId;
            // Kotlin null checks fail at once for any required argument; notes is not checked,
            // because a null note is filtered out below.
            Intrinsics.checkNotNullParameter(challengeDataSource, "");
            Intrinsics.checkNotNullParameter(challengeToCloseId, "$challengeToCloseId");
            Intrinsics.checkNotNullParameter(documentToCloseId, "$documentToCloseId");
            Intrinsics.checkNotNullParameter(newChallenge, "$newChallenge");
            Intrinsics.checkNotNullParameter(groupId, "");
            Intrinsics.checkNotNullParameter(user, "");
            Intrinsics.checkNotNullParameter(imageTask, "$imageTask");
            Intrinsics.checkNotNullParameter(batch, "batch");
            CollectionReference experimentPath = FirestoreKt.getFirestore(challengeDataSource.getFirebaseProvider()).collection("Challenges");
            // Targets Challenges/{challengeToCloseId}/UserDataOfChallenges/{documentToCloseId}.
            DocumentReference userDataToClose = experimentPath.document("/" + challengeToCloseId + "/UserDataOfChallenges/" + documentToCloseId);
            // The end date is EntryUtils.currentDateTime() read as UTC and converted to epoch
            // seconds.
            Long endDate = EntryUtils.currentDateTime().toEpochSecond(ZoneOffset.UTC);
            Pair[] pairs = {new Pair<>("notes", notes), new Pair<>("endDate", endDate)};
            Map updates = MapsKt.mapOf(pairs);
            // Example: notes = null and endDate = 100 give fieldMap {endDate=100}, so a stored
            // note is left as it was; LinkedHashMap keeps the notes-then-endDate order.
            Map fieldMap = new LinkedHashMap<>();
            Iterator iterator = updates.entrySet().iterator();

            // Only non-null values are written
            while (iterator.hasNext()) {
               Entry entry = (Entry) iterator.next();
               if (entry.getValue() != null) {
                  fieldMap.put(entry.getKey(), entry.getValue());
               }
            }
            // This is an update, not a set, so the document must already exist for the batch to
            // commit.
            batch.update(userDataToClose, fieldMap);
            String existingChallengeId = newChallenge.getId();
            // A new challenge is created only when the id is null or blank and the visibility is
            // User. Example: id "" with User creates a challenge; id "abc" with any visibility
            // joins challenge abc.
            if ((existingChallengeId == null || StringsKt.isBlank(existingChallengeId)) && newChallenge.getVisibilityType() == ExtendedTier.User) {
               // This copy sets the owner slot to groupId and carries every other field over.
               Challenge challengeToCreate = newChallenge.copy(newChallenge.getTitle(), newChallenge.getDisplayName(), newChallenge.getImageURL(),
                       groupId, newChallenge.getPublic(), newChallenge.getVisibilityType(), newChallenge.getType(), newChallenge.getCreationDate(),
                       newChallenge.getDuration(), newChallenge.getDescription(), newChallenge.getHidden(), newChallenge.getPremium(),
                       newChallenge.getSequence(), newChallenge.getVideoURL(), newChallenge.getId());
               DocumentReference newChallengeDocRef = experimentPath.document();
               // A local image is uploaded separately and the stored URL is cleared until then
               if (!newChallenge.getImageURL().startsWith("https:")) {
                  Context context = challengeDataSource.getContext();
                  Uri uri = Uri.parse(challengeToCreate.getImageURL());
                  Intrinsics.checkNotNullExpressionValue(uri, "parse(challengeToCreate.imageURL)");
                  // Returns a temp file path or null; on null no ImageTask is made and the
                  // non-https URL is written unchanged.
                  String compressedPath = challengeDataSource.compressImageToTempFile(context, uri);
                  if (compressedPath != null) {
                     TaskType taskType = TaskType.UPDATE;
                     ImageType imageType = ImageType.EXPERIMENT;
                     // The storage path is /challenges/{groupId}/{newChallengeId}, and the task
                     // points at the imageURL field of the new challenge document.
                     String storagePath = "/challenges/" + groupId + "/" + newChallengeDocRef.getId();
                     String documentPath = newChallengeDocRef.getPath();
                     Intrinsics.checkNotNullExpressionValue(documentPath, "newChallengeDocRef.path");
                     // The task goes into the caller's Ref rather than being returned, because
                     // apply returns void.
                     imageTask.element = new ImageTask(0, taskType, imageType, compressedPath, storagePath, documentPath, "imageURL", null);
                     // Only imageURL changes in this copy, and it is written as an empty string.
                     challengeToCreate = challengeToCreate.copy(challengeToCreate.getTitle(), challengeToCreate.getDisplayName(), "",
                             challengeToCreate.getOwner(), challengeToCreate.getPublic(), challengeToCreate.getVisibilityType(),
                             challengeToCreate.getType(), challengeToCreate.getCreationDate(), challengeToCreate.getDuration(),
                             challengeToCreate.getDescription(), challengeToCreate.getHidden(), challengeToCreate.getPremium(),
                             challengeToCreate.getSequence(), challengeToCreate.getVideoURL(), challengeToCreate.getId());
                  }
               }
               HashMap challengeMap = ChallengeMapper.toMap(challengeToCreate);
               SetOptions options = SetOptions.OVERWRITE;
               // The challenge map is written with SetOptions.OVERWRITE, and the same options are
               // reused for the user-data document below.
               batch.set(newChallengeDocRef, challengeMap, options);
               String newChallengeId;
               Intrinsics.checkNotNullExpressionValue(newChallengeId = newChallengeDocRef.getId(), "newChallengeDocRef.id");
               String challengeTitle = newChallenge.getTitle();
               String displayName = newChallenge.getDisplayName();
               Tier tier = newChallenge.getType();
               String userDataId;
               Intrinsics.checkNotNullExpressionValue(userDataId = newChallengeDocRef.collection("UserDataOfChallenges").document().getId(),
                       "newChallengeDocRef.colle\u2026          ).document().id");
               // The username comes from the user's meta note, while the participant added below
               // uses the meta name.
               String username = user.getMeta().getNote();
               // The fresh record takes its start time from EntryUtils.utcNow(), with null in the
               // following slot, false, two zeros and empty collections.
               ChallengeUserData challengeUserData = new ChallengeUserData("", newChallengeId, challengeTitle, displayName, tier, groupId,
                       userDataId, EntryUtils.utcNow(), null, false, 0, 0, username, new LinkedHashSet<>(), new LinkedHashMap<>());
               challengeUserData.addParticipant(groupId, user.getMeta().getName());
               HashMap userDataMap = FirebaseMappers.challengeToMap(challengeUserData);
               // Written to an auto-id document under the new challenge's UserDataOfChallenges
               // collection.
               batch.set(newChallengeDocRef.collection("UserDataOfChallenges").document(), userDataMap, options);
            } else {
               // This branch is also reached when the id is blank but visibility is not User; with
               // a null id the batch holds only the close update.
               existingChallengeId = newChallenge.getId();
               if (existingChallengeId != null) {
                  DocumentReference challengeReference = experimentPath.document(existingChallengeId);
                  String challengeTitle = newChallenge.getTitle();
                  String displayName = newChallenge.getDisplayName();
                  Tier tier = newChallenge.getType();
                  String userDataId;
                  Intrinsics.checkNotNullExpressionValue(userDataId = challengeReference.collection("UserDataOfChallenges").document().getId(),
                          "challengeReference.colle\u2026          ).document().id");
                  String username = user.getMeta().getNote();
                  ChallengeUserData challengeUserData = new ChallengeUserData("", existingChallengeId, challengeTitle, displayName, tier,
                          groupId, userDataId, EntryUtils.utcNow(), null, false, 0, 0, username, new LinkedHashSet<>(), new LinkedHashMap<>());
                  challengeUserData.addParticipant(groupId, user.getMeta().getName());
                  HashMap userDataMap = FirebaseMappers.challengeToMap(challengeUserData);
                  // Only a user-data document is added here; the existing challenge document
                  // itself is not written.
                  batch.set(challengeReference.collection("UserDataOfChallenges").document(), userDataMap, SetOptions.OVERWRITE);
               }
            }
            return;
         }
         default: {
            // The default branch unpacks the kind-1 mapping; reactionId and reactionAuthorName are
            // not null-checked and go into Reaction as they are.
            String commentId = this.primaryId;
            String reactionId = this.secondaryId;
            String commentPath = this.notes;
            String reactionAuthorId = this.groupId;
            String reactionAuthorName = (String) this.payload;
            CommentDataSourceFirebase commentDataSource = (CommentDataSourceFirebase) this.data;
            String ownerId = (String) this.userData;
            String entryId = (String) this.taskOrEntryId;
            Intrinsics.checkNotNullParameter(commentId, "$commentId");
            Intrinsics.checkNotNullParameter(commentPath, "");
            Intrinsics.checkNotNullParameter(reactionAuthorId, "");
            Intrinsics.checkNotNullParameter(commentDataSource, "$this_runCatching");
            Intrinsics.checkNotNullParameter(ownerId, "$ownerId");
            Intrinsics.checkNotNullParameter(entryId, "$entryId");
            Intrinsics.checkNotNullParameter(batch, "batch");
            // Always a LIKE assigned to a Comment, stamped with EntryUtils.currentDateTime().
            ReactionValue reactionValue = ReactionValue.LIKE;
            AssignedType assignedType = AssignedType.Comment;
            LocalDateTime time = EntryUtils.currentDateTime();
            Map<String, Object> reaction = new Reaction(commentId, assignedType, time, reactionId, commentPath, reactionAuthorId,
                    reactionValue, null, reactionAuthorName).toMap();
            // The path is
            // entriesByUsers/{ownerId}/entries/{entryId}/comments/{commentId}/reactions/{auto id},
            // so each call adds a new reaction document rather than replacing one.
            batch.set(commentDataSource.firestore.collection("entriesByUsers").document(ownerId).collection("entries").document(entryId)
                    .collection("comments").document(commentId).collection("reactions").document(), reaction, SetOptions.OVERWRITE);
            return;
         }
      }
   }
}
