/*
 * Fills the batch passed to a(...) with one of three jobs, picked by the constructor used: each
 * overload stores its arguments in generic fields plus a caseId, and a(batch) casts them back.
 * Case 0 addresses a reaction document under a comment on a user's entry. Case 1 makes three
 * batch.c calls for a food entry and queues two image tasks. Every other caseId writes one QA
 * element name. The fields are final, so an instance's job is fixed at construction.
 */
package app.comment.data;

import app.image.ImageTask;
import app.meal.sync.MealDetailDataSourceFirebase;
import app.model.Entry;
import app.model.FoodEntry;
import app.qa.QAFirebaseDataSource;

import bh.NullPlaceholder;

import com.google.firebase.firestore.i_2;
import com.melmevio.android.data.image.ImageType;
import com.melmevio.android.data.image.TaskType;
import com.melmevio.shared.firebase.data.PathType;

import fo.Intrinsics;

import hn.ArrayUtils;

import lc.EmailCredentialFactory;

import tn.Pair2;

public final class BatchWriter implements i_2.a_2 {
    /**
     * Sets up case 1: the data source supplies the Firestore provider, pathTypeKey and
     * uploadQueue; entry supplies the document path and challenge ids; foodEntry supplies the food
     * id, image path and old path type.
     */
    public BatchWriter(MealDetailDataSourceFirebase dataSource, Entry entry, PathType entryPathType, FoodEntry foodEntry, String userId) {
        this.caseId = 1;
        this.firstArg = dataSource;
        this.entryArg = entry;
        this.thirdArg = entryPathType;
        this.fourthArg = foodEntry;
        this.userId = userId;
    }

    /**
     * Sets up case 0; ownerId goes into userId, and the other three ids fill entryArg, thirdArg
     * and fourthArg in path order.
     */
    public BatchWriter(CommentDataSourceFirebase dataSource, String ownerId, String entryId, String commentId, String reactionId) {
        this.caseId = 0;
        this.firstArg = dataSource;
        this.userId = ownerId;
        this.entryArg = entryId;
        this.thirdArg = commentId;
        this.fourthArg = reactionId;
    }

    /**
     * Sets up case 2; the data source is read only for its app field, to look up the Firestore
     * instance.
     */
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
    /**
     * Every constructor sets this: it is the image-path user in case 1, and the document id right
     * after the top-level collection in cases 0 and 2.
     */
    public final String userId;
    public final Object entryArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Each branch casts the fields back to the types its constructor stored, then passes every
     * value and the batch to checkNotNullParameter before use.
     */
    @Override
    public final void a(i_2 batch) {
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
                // Segments are chained as entriesByUsers, ownerId, entries, entryId, comments,
                // commentId, reactions, reactionId; e.g. u1, e1, c1, r1 give
                // entriesByUsers/u1/entries/e1/comments/c1/reactions/r1.
                com.google.firebase.firestore.a_2 comment = firestore.firestore.a("entriesByUsers").u(ownerId).c("entries").u(entryId).c("comments").u(commentId).c("reactions").u(reactionId);
                batch.a(comment);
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

                // The first two batch.c calls target the same document at entry.documentPath; this
                // one maps the data source's pathTypeKey to the new path type's value.
                batch.c(EmailCredentialFactory.getFirestore(dataSource.firebaseProvider).c(entry.documentPath), batch.a.g.i(ArrayUtils.mapOf(
                        new Pair2(dataSource.pathTypeKey, entryPathType.getValue())
                )));
                // The key is "foods." plus the food entry id, e.g. foods.f42, with
                // NullPlaceholder.instance as its value.
                batch.c(EmailCredentialFactory.getFirestore(dataSource.firebaseProvider).c(entry.documentPath), batch.a.g.i(ArrayUtils.mapOf(
                        new Pair2(Intrinsics.stringPlus("foods.", entryToDelete.getId()), NullPlaceholder.instance)
                )));

                // Template for the two tasks below, which copy it and set only the path.
                ImageTask emptyTask = new ImageTask(0, TaskType.DELETE, ImageType.ENTRY, "", "", "", "", null, 129);

                // Paths are /images/<userId>/<imagePath> plus a size suffix, e.g. user u1 and
                // image path p give /images/u1/p_240 and /images/u1/p_1080; both are queued while
                // this callback runs.
                dataSource.uploadQueue.enqueue(ImageTask.copy$default(emptyTask, 0, null, null, null, "/images/" + userId + "/" + entryToDelete.getImagePath() + "_240", null, null, null, 239));
                dataSource.uploadQueue.enqueue(ImageTask.copy$default(emptyTask, 0, null, null, null, "/images/" + userId + "/" + entryToDelete.getImagePath() + "_1080", null, null, null, 239));

                // The document id joins challengeID and challengeUserDataID; the map comes from
                // mealCountChanges with the food's old path type and PathType.UNKNOWN.
                batch.c(EmailCredentialFactory.getFirestore(dataSource.firebaseProvider).a("Challenges").u("/" + entry.challengeID + "/UserDataOfChallenges/" + entry.challengeUserDataID), batch.a.g.i(entry.mealCountChanges(entryToDelete.getPathType(), PathType.UNKNOWN)));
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

                // Dotted key, e.g. element e7 gives elements.e7.name, on
                // /users/<ownerId>/custom_QAs/<qaId>.
                batch.c(EmailCredentialFactory.getFirestore(app.app).c("/users/" + ownerId2 + "/custom_QAs/" + qaId), batch.a.g.i(ArrayUtils.mapOf(
                        new Pair2("elements." + elementId + ".name", newName)
                )));
                break;
        }
    }
}
