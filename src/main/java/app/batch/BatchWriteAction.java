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

import fo.Intrinsics;
import fo.b0_2;

import j$.time.LocalDateTime;
import j$.time.ZoneOffset;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import com.google.firebase.firestore.ktx.FirestoreKt;

import tn.Pair;

import un.MapsKt;

import tq.StringsKt;

public final class BatchWriteAction implements WriteBatch.Function {
   public final int kind;
   public final Object payload;
   public final String primaryId;
   public final String secondaryId;
   public final String notes;
   public final String groupId;
   public final Object data;
   public final Object userData;
   public final Object taskOrEntryId;

   // Batch that closes the current challenge user data and then creates the new challenge or joins the existing one
   public BatchWriteAction(ChallengeDataSourceFirebase challengeDataSource, String challengeToCloseId, String documentToCloseId,
                           String notes, Challenge newChallenge, String groupId, User user, b0_2 imageTask) {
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
            ChallengeDataSourceFirebase challengeDataSource = (ChallengeDataSourceFirebase) this.payload;
            String challengeToCloseId = this.primaryId;
            String documentToCloseId = this.secondaryId;
            String notes = this.notes;
            Challenge newChallenge = (Challenge) this.data;
            String groupId = this.groupId;
            User user = (User) this.userData;
            b0_2 imageTask = (b0_2) this.taskOrEntryId;
            Intrinsics.checkNotNullParameter(challengeDataSource, "");
            Intrinsics.checkNotNullParameter(challengeToCloseId, "$challengeToCloseId");
            Intrinsics.checkNotNullParameter(documentToCloseId, "$documentToCloseId");
            Intrinsics.checkNotNullParameter(newChallenge, "$newChallenge");
            Intrinsics.checkNotNullParameter(groupId, "");
            Intrinsics.checkNotNullParameter(user, "");
            Intrinsics.checkNotNullParameter(imageTask, "$imageTask");
            Intrinsics.checkNotNullParameter(batch, "batch");
            CollectionReference experimentPath = FirestoreKt.getFirestore(challengeDataSource.firebaseProvider).collection("Challenges");
            DocumentReference userDataToClose = experimentPath.document("/" + challengeToCloseId + "/UserDataOfChallenges/" + documentToCloseId);
            Long endDate = EntryUtils.currentDateTime().toEpochSecond(ZoneOffset.UTC);
            Pair[] pairs = {new Pair<>("notes", notes), new Pair<>("endDate", endDate)};
            Map updates = MapsKt.W(pairs);
            Map fieldMap = new LinkedHashMap<>();
            Iterator iterator = updates.entrySet().iterator();

            // Only non-null values are written
            while (iterator.hasNext()) {
               Entry entry = (Entry) iterator.next();
               if (entry.getValue() != null) {
                  fieldMap.put(entry.getKey(), entry.getValue());
               }
            }
            batch.update(userDataToClose, fieldMap);
            String existingChallengeId = newChallenge.id;
            if ((existingChallengeId == null || StringsKt.c0(existingChallengeId)) && newChallenge.visibilityType == ExtendedTier.User) {
               Challenge challengeToCreate = Challenge.copy$default(newChallenge, null, null, null, groupId, false, null, null, null, null,
                       null, null, null, null, null, null, 32759);
               DocumentReference newChallengeDocRef = experimentPath.document();
               // A local image is uploaded separately and the stored URL is cleared until then
               if (!StringsKt.k0(newChallenge.imageURL, "https:", false, 2)) {
                  Context context = challengeDataSource.context;
                  Uri uri = Uri.parse(challengeToCreate.imageURL);
                  Intrinsics.checkNotNullExpressionValue(uri, "parse(challengeToCreate.imageURL)");
                  String compressedPath = ChallengeDataSourceFirebase.compressImage(challengeDataSource, context, uri, 0, 4);
                  if (compressedPath != null) {
                     TaskType taskType = TaskType.UPDATE;
                     ImageType imageType = ImageType.EXPERIMENT;
                     String storagePath = "/challenges/" + groupId + "/" + newChallengeDocRef.getId();
                     String documentPath = newChallengeDocRef.getPath();
                     Intrinsics.checkNotNullExpressionValue(documentPath, "newChallengeDocRef.path");
                     imageTask.A = new ImageTask(0, taskType, imageType, compressedPath, storagePath, documentPath, "imageURL", null, 129);
                     challengeToCreate = Challenge.copy$default(challengeToCreate, null, null, "", null, false, null, null, null, null, null,
                             null, null, null, null, null, 32763);
                  }
               }
               HashMap challengeMap = ChallengeMapper.toMap(challengeToCreate);
               SetOptions options = SetOptions.OVERWRITE;
               batch.set(newChallengeDocRef, challengeMap, options);
               String newChallengeId;
               Intrinsics.checkNotNullExpressionValue(newChallengeId = newChallengeDocRef.getId(), "newChallengeDocRef.id");
               String challengeTitle = newChallenge.title;
               String displayName = newChallenge.displayName;
               Tier tier = newChallenge.type;
               String userDataId;
               Intrinsics.checkNotNullExpressionValue(userDataId = newChallengeDocRef.collection("UserDataOfChallenges").document().getId(),
                       "newChallengeDocRef.colle\u2026          ).document().id");
               String username = user.meta.username;
               ChallengeUserData challengeUserData = new ChallengeUserData("", newChallengeId, challengeTitle, displayName, tier, groupId,
                       userDataId, null, null, false, 0, 0, username, null, null, 28544);
               challengeUserData.addParticipant(groupId, user.meta.authorName);
               HashMap userDataMap = FirebaseMappers.challengeToMap(challengeUserData);
               batch.set(newChallengeDocRef.collection("UserDataOfChallenges").document(), userDataMap, options);
            } else {
               existingChallengeId = newChallenge.id;
               if (existingChallengeId != null) {
                  DocumentReference challengeReference = experimentPath.document(existingChallengeId);
                  String challengeTitle = newChallenge.title;
                  String displayName = newChallenge.displayName;
                  Tier tier = newChallenge.type;
                  String userDataId;
                  Intrinsics.checkNotNullExpressionValue(userDataId = challengeReference.collection("UserDataOfChallenges").document().getId(),
                          "challengeReference.colle\u2026          ).document().id");
                  String username = user.meta.username;
                  ChallengeUserData challengeUserData = new ChallengeUserData("", existingChallengeId, challengeTitle, displayName, tier,
                          groupId, userDataId, null, null, false, 0, 0, username, null, null, 28544);
                  challengeUserData.addParticipant(groupId, user.meta.authorName);
                  HashMap userDataMap = FirebaseMappers.challengeToMap(challengeUserData);
                  batch.set(challengeReference.collection("UserDataOfChallenges").document(), userDataMap, SetOptions.OVERWRITE);
               }
            }
            return;
         }
         default: {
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
            ReactionValue reactionValue = ReactionValue.LIKE;
            AssignedType assignedType = AssignedType.Comment;
            LocalDateTime time = EntryUtils.currentDateTime();
            Map<String, Object> reaction = new Reaction(commentId, assignedType, time, reactionId, commentPath, reactionAuthorId,
                    reactionValue, null, reactionAuthorName).toMap();
            batch.set(commentDataSource.firestore.collection("entriesByUsers").document(ownerId).collection("entries").document(entryId)
                    .collection("comments").document(commentId).collection("reactions").document(), reaction, SetOptions.OVERWRITE);
            return;
         }
      }
   }
}
