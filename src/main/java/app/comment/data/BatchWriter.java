package app.comment.data;

import app.image.ImageTask;
import app.meal.sync.MealDetailDataSourceFirebase;
import app.model.Entry;
import app.model.FoodEntry;
import app.qa.QAFirebaseDataSource;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.melmevio.android.data.image.ImageType;
import com.melmevio.android.data.image.TaskType;
import com.melmevio.shared.firebase.data.PathType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import kotlin.Pair;

public final class BatchWriter implements WriteBatch.Function {
    public BatchWriter(MealDetailDataSourceFirebase dataSource, Entry entry, PathType entryPathType, FoodEntry foodEntry, String userId) {
        this.caseId = 1;
        this.firstArg = dataSource;
        this.entryArg = entry;
        this.thirdArg = entryPathType;
        this.fourthArg = foodEntry;
        this.userId = userId;
    }

    public BatchWriter(CommentDataSourceFirebase dataSource, String ownerId, String entryId, String commentId, String reactionId) {
        this.caseId = 0;
        this.firstArg = dataSource;
        this.userId = ownerId;
        this.entryArg = entryId;
        this.thirdArg = commentId;
        this.fourthArg = reactionId;
    }

    public BatchWriter(QAFirebaseDataSource firebase, String userId, String qaId, String elementId, String newName) {
        this.caseId = 2;
        this.firstArg = firebase;
        this.userId = userId;
        this.entryArg = qaId;
        this.thirdArg = elementId;
        this.fourthArg = newName;
    }

    // Selects which batch operation this instance performs.
    public final int caseId;
    public final Object firstArg;
    public final String userId;
    public final Object entryArg;
    public final Object thirdArg;
    public final Object fourthArg;

    @Override
    public final void apply(WriteBatch batch) {
        switch (caseId) {
            case 0:
                CommentDataSourceFirebase firestore = (CommentDataSourceFirebase) firstArg;
                String ownerId = this.userId;
                String entryId = (String) this.entryArg;
                String commentId = (String) this.thirdArg;
                String reactionId = (String) this.fourthArg;
                Intrinsics.checkNotNullParameter(firestore, "$this_runCatching");
                Intrinsics.checkNotNullParameter(ownerId, "$ownerId");
                Intrinsics.checkNotNullParameter(entryId, "$entryId");
                Intrinsics.checkNotNullParameter(commentId, "$commentId");
                Intrinsics.checkNotNullParameter(reactionId, "$reactionId");
                Intrinsics.checkNotNullParameter(batch, "batch");
                com.google.firebase.firestore.DocumentReference comment = firestore.firestore.collection("entriesByUsers").document(ownerId).collection("entries").document(entryId).collection("comments").document(commentId).collection("reactions").document(reactionId);
                batch.delete(comment);
                break;
            case 1:
                MealDetailDataSourceFirebase dataSource = (MealDetailDataSourceFirebase) firstArg;
                Entry entry = (Entry) this.entryArg;
                PathType entryPathType = (PathType) this.thirdArg;
                FoodEntry entryToDelete = (FoodEntry) this.fourthArg;
                String userId = this.userId;
                Intrinsics.checkNotNullParameter(dataSource, "");
                Intrinsics.checkNotNullParameter(entry, "$entry");
                Intrinsics.checkNotNullParameter(entryPathType, "$entryPathTypeUpdate");
                Intrinsics.checkNotNullParameter(entryToDelete, "$foodEntry");
                Intrinsics.checkNotNullParameter(userId, "$userid");
                Intrinsics.checkNotNullParameter(batch, "batch");

                batch.update(FirestoreKt.getFirestore(dataSource.firebaseProvider).document(entry.documentPath), MapsKt.mapOf(
                        new Pair<>(dataSource.pathTypeKey, entryPathType.getValue())
                ));
                batch.update(FirestoreKt.getFirestore(dataSource.firebaseProvider).document(entry.documentPath), MapsKt.mapOf(
                        new Pair<>(Intrinsics.stringPlus("foods.", entryToDelete.getId()), FieldValue.delete())
                ));

                ImageTask emptyTask = new ImageTask(0, TaskType.DELETE, ImageType.ENTRY, "", "", "", "", null);

                dataSource.uploadQueue.enqueue(emptyTask.copy(0, emptyTask.getTaskType(), emptyTask.getImageType(), emptyTask.getImageLocalPath(), "/images/" + userId + "/" + entryToDelete.getImagePath() + "_240", emptyTask.getDocumentPath(), emptyTask.getFieldPath(), emptyTask.getDownloadUrl()));
                dataSource.uploadQueue.enqueue(emptyTask.copy(0, emptyTask.getTaskType(), emptyTask.getImageType(), emptyTask.getImageLocalPath(), "/images/" + userId + "/" + entryToDelete.getImagePath() + "_1080", emptyTask.getDocumentPath(), emptyTask.getFieldPath(), emptyTask.getDownloadUrl()));

                batch.update(FirestoreKt.getFirestore(dataSource.firebaseProvider).collection("Challenges").document("/" + entry.challengeID + "/UserDataOfChallenges/" + entry.challengeUserDataID), entry.mealCountChanges(entryToDelete.getPathType(), PathType.UNKNOWN));
                break;
            default:
                QAFirebaseDataSource app = (QAFirebaseDataSource) firstArg;
                String ownerId2 = this.userId;
                String qaId = (String) this.entryArg;
                String elementId = (String) this.thirdArg;
                String newName = (String) this.fourthArg;
                Intrinsics.checkNotNullParameter(app, "");
                Intrinsics.checkNotNullParameter(ownerId2, "");
                Intrinsics.checkNotNullParameter(qaId, "");
                Intrinsics.checkNotNullParameter(elementId, "$elementId");
                Intrinsics.checkNotNullParameter(newName, "$answer");
                Intrinsics.checkNotNullParameter(batch, "batch");

                batch.update(FirestoreKt.getFirestore(app.app).document("/users/" + ownerId2 + "/custom_QAs/" + qaId), MapsKt.mapOf(
                        new Pair<>("elements." + elementId + ".name", newName)
                ));
                break;
        }
    }
}
