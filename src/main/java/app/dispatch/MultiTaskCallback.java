/*
 * Bundles many unrelated callbacks into one object: each constructor fixes an integer kind and
 * stores three captured values, and each interface method casts those values back to the types it
 * needs. Only a(batch) and apply switch on kind. a(batch) adds Firestore operations for reactions,
 * chat messages, meal entries, custom QA order and user goals. apply runs SQLite work for an event
 * store: inserting events, pruning retried ones, loading events and summarising dropped ones. The
 * other methods ignore kind and read the fields as one particular constructor lays them out, so an
 * object only works with the method its constructor was made for.
 */
package app.dispatch;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Size;

import androidx.camera.core.t_2;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;

import app.account.UserDataSourceFirebase;
import app.friends.FriendsDataSourceFirebase;
import app.image.ImageTask;
import app.meal.sync.MealDetailDataSourceFirebase;
import app.model.Entry;
import app.model.QA;
import app.qa.QAFirebaseDataSource;
import app.task.TaskExecutor;
import app.task.result.TaskResult;
import app.task.result.TaskSuccess;
import app.task.runner.IdentifiedTaskRunner;

import com.melmevio.android.data.image.ImageType;
import com.melmevio.android.data.image.TaskType;
import com.melmevio.android.ui.main.MainFragment;
import com.melmevio.shared.firebase.data.ChatMessage;
import com.melmevio.shared.firebase.data.FriendListItem;
import com.melmevio.shared.firebase.data.FriendsListMember;
import com.melmevio.shared.firebase.data.PathType;
import com.melmevio.shared.firebase.data.Reaction;

import eh.p0_2;

import fo.Intrinsics;

import lc.z_2;

import billing.b0_2;

import s.c2_2;
import s.d2_2;
import s.f2_2;

import tn.Pair;

import vq.g0_2;

import y.h0_2;

import z.e0_2;
import z.r0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * Shared callback object for several unrelated callbacks; {@code kind} selects which body runs
 * with the three captured values.
 */
public final class MultiTaskCallback implements j3.b_2.c_2, t_2.h_2, androidx.camera.view.c_2.a_2, ja.a_2.a_3,
        ia.l_2.b_2, ac.m_2.a_2, jh.k_2, com.google.android.gms.tasks.a_2, com.google.firebase.firestore.i_2.a_2,
        pe.f_2.c_2, TaskExecutor.Callback {
    /**
     * Set once by the constructor. It selects the branch in a(batch) and apply. The other methods
     * never read it and cast the fields directly, so calling them on an object from another
     * constructor may throw ClassCastException or read the wrong values.
     */
    public final int kind;
    /**
     * The three slots are not always filled in argument order. The constructors for kinds 2, 6, 14
     * and 19 place their arguments in the slots their reading method expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Handles kinds 11 to 21. Each branch casts the three fields for its kind and adds operations
     * to batch. The default branch makes its calls outside the batch.
     */
    @Override
    public void a(com.google.firebase.firestore.i_2 batch) {
        int caseId = kind;
        // Scratch locals shared by the branches: found holds the member picked in case 14, and
        // index counts list positions in case 19.
        Object found = null;
        int index = 0;
        switch (caseId) {
            case 11:
                {
                    Reaction reaction = (Reaction) first;
                    FriendsDataSourceFirebase dataSource = (FriendsDataSourceFirebase) second;
                    String ownerId = (String) third;
                    Intrinsics.e(reaction, "$reaction");
                    Intrinsics.e(dataSource, "this$0");
                    Intrinsics.e(ownerId, "$ownerId");
                    Intrinsics.e(batch, "batch");
                    String id = reaction.getId();
                    // Without a reaction id there is no document to address, so nothing is added
                    // to the batch.
                    if (id != null) {
                        // The document address is built as
                        // entriesByUsers/<ownerId>/entries/<assignedId>/reactions/<id>.
                        batch.a(z_2.h(dataSource.firebase).a("entriesByUsers").u(ownerId).c("entries")
                                .u(reaction.getAssignedId()).c("reactions").u(id));
                    }
                    return;
                }
            case 12:
                {
                    FriendsDataSourceFirebase dataSource = (FriendsDataSourceFirebase) first;
                    FriendListItem friendListItem = (FriendListItem) second;
                    Reaction reaction = (Reaction) third;
                    Intrinsics.e(dataSource, "this$0");
                    Intrinsics.e(friendListItem, "$friendListItem");
                    Intrinsics.e(reaction, "$reaction");
                    Intrinsics.e(batch, "batch");
                    // Targets rels/<friend list item id> and the nested field
                    // lastMealData.reactions.<reacting user's ID>, so only that user's entry in
                    // the map is touched. bh.j_2.a is the same value case 16 writes for a blank
                    // description.
                    batch.d(z_2.h(dataSource.firebase).a("rels").u(friendListItem.getId()),
                            Intrinsics.j("lastMealData.reactions.", reaction.getUserID()), bh.j_2.a);
                    return;
                }
            case 13:
                {
                    com.google.firebase.firestore.a_2 document = (com.google.firebase.firestore.a_2) first;
                    String message = (String) second;
                    String userId = (String) third;
                    Intrinsics.e(document, "$document");
                    Intrinsics.e(message, "$message");
                    Intrinsics.e(userId, "$userId");
                    Intrinsics.e(batch, "it");
                    // The message text is the fourth ChatMessage argument.
                    // createMessageMap(userId) turns the message into the map that batch.b writes
                    // to the document together with bh.p_2.c.
                    batch.b(document,
                            new ChatMessage(null, null, null, message, null, null, false, 119, null)
                                    .createMessageMap(userId),
                            bh.p_2.c);
                    return;
                }
            case 14:
                {
                    Iterable friendListMembers = (List) third;
                    String userId = (String) first;
                    com.google.firebase.firestore.a_2 document = (com.google.firebase.firestore.a_2) second;
                    Intrinsics.e(friendListMembers, "$friendListMembers");
                    Intrinsics.e(userId, "$userId");
                    Intrinsics.e(document, "$document");
                    Intrinsics.e(batch, "batch");
                    // the first member that is not the current user
                    for (Object candidate : friendListMembers) {
                        if (!Intrinsics.a(((FriendsListMember) candidate).getUserId(), userId)) {
                            found = candidate;
                            break;
                        }
                    }
                    FriendsListMember member = (FriendsListMember) found;
                    // If the list is empty or every member is the current user, found stays null
                    // and no update is queued. Example: members [u1, u2] with userId u1 pick u2,
                    // so unreadMessages gets a bh.j_2.a_2 built from the one-element list [u2].
                    if (member != null) {
                        Object[] userIds = {member.getUserId()};
                        bh.j_2.a_2 unreadValue = new bh.j_2.a_2(Arrays.asList(userIds));
                        Map update = hn.l_2.G(new Pair<>("unreadMessages", unreadValue));
                        batch.c(document, batch.a.g.i(update));
                    }
                    return;
                }
            case 15:
                {
                    MealDetailDataSourceFirebase dataSource = (MealDetailDataSourceFirebase) first;
                    String path = (String) second;
                    Map qaAnswers = (Map) third;
                    Intrinsics.e(dataSource, "this$0");
                    Intrinsics.e(path, "$path");
                    Intrinsics.e(qaAnswers, "$qaAnswers");
                    Intrinsics.e(batch, "batch");
                    // Resolves path as a document path, then writes the whole qaAnswers map into
                    // the single field named by qaAnswersField, through the same batch.a.g.i
                    // conversion the other update branches use.
                    com.google.firebase.firestore.a_2 document = z_2.h(dataSource.firebase).c(path);
                    String qaAnswersField = dataSource.qaAnswersField;
                    Map update = hn.l_2.G(new Pair<>(qaAnswersField, qaAnswers));
                    batch.c(document, batch.a.g.i(update));
                    return;
                }
            case 16:
                {
                    MealDetailDataSourceFirebase dataSource = (MealDetailDataSourceFirebase) first;
                    String entryPath = (String) second;
                    String description = (String) third;
                    Object descriptionValue = description;
                    Intrinsics.e(dataSource, "this$0");
                    Intrinsics.e(entryPath, "$entryPath");
                    Intrinsics.e(descriptionValue, "$description");
                    Intrinsics.e(batch, "batch");
                    com.google.firebase.firestore.a_2 document = z_2.h(dataSource.firebase).c(entryPath);
                    String descriptionField = dataSource.descriptionField;
                    // a blank description removes the field
                    Object value = tq.i_2.c0(description) ? bh.j_2.a : descriptionValue;
                    // Example: a blank description writes bh.j_2.a into descriptionField, while
                    // "Soup" writes the string itself.
                    Map update = hn.l_2.G(new Pair<>(descriptionField, value));
                    batch.c(document, batch.a.g.i(update));
                    return;
                }
            case 17:
                {
                    MealDetailDataSourceFirebase dataSource = (MealDetailDataSourceFirebase) first;
                    Entry entry = (Entry) second;
                    Map updateMap = (Map) third;
                    Intrinsics.e(dataSource, "this$0");
                    Intrinsics.e(entry, "$entry");
                    Intrinsics.e(updateMap, "$updateMap");
                    Intrinsics.e(batch, "it");
                    // Applies the caller's updateMap unchanged to the document at entry.path; this
                    // branch adds no fields of its own.
                    batch.c(z_2.h(dataSource.firebase).c(entry.path), batch.a.g.i(updateMap));
                    return;
                }
            case 18:
                {
                    MealDetailDataSourceFirebase dataSource = (MealDetailDataSourceFirebase) first;
                    Entry entry = (Entry) second;
                    String userId = (String) third;
                    Intrinsics.e(dataSource, "this$0");
                    Intrinsics.e(entry, "$entry");
                    Intrinsics.e(userId, "$userid");
                    Intrinsics.e(batch, "batch");
                    // Three steps follow. The entry document call goes into the batch, an image
                    // delete task is inserted through imageTaskDao, and the entry's challenge data
                    // document is updated in the batch.
                    batch.a(z_2.h(dataSource.firebase).c(entry.path));
                    // The image path is built from "/images/", the user id, '/' and entry.imageId.
                    ImageTask deleteImageTask = new ImageTask(0, TaskType.DELETE, ImageType.ENTRY, "",
                            i_2.a("/images/", userId, '/').append(entry.imageId).toString(), "", "", null, 129);
                    // The DAO insert is not part of the batch. It takes effect as soon as this
                    // method runs, whatever later happens to the batch.
                    dataSource.imageTaskDao.insert(deleteImageTask);
                    bh.b_2 challenges = z_2.h(dataSource.firebase).a("Challenges");
                    // The challenge data document is addressed under Challenges from '/',
                    // entry.challengeId, "/UserDataOfChallenges/" and entry.challengeDataId.
                    com.google.firebase.firestore.a_2 challengeData = d2_2.a(f2_2.a('/').append(entry.challengeId)
                            .append("/UserDataOfChallenges/"), entry.challengeDataId, challenges);
                    // createChallengeDataMap receives the entry's own timestamp and
                    // PathType.UNKNOWN.
                    Map<String, Object> update = entry.createChallengeDataMap(entry.timestamp, PathType.UNKNOWN);
                    batch.c(challengeData, batch.a.g.i(update));
                    return;
                }
            case 19:
                {
                    Iterable qas = (List) third;
                    QAFirebaseDataSource dataSource = (QAFirebaseDataSource) first;
                    String userId = (String) second;
                    Intrinsics.e(qas, "$list");
                    Intrinsics.e(dataSource, "this$0");
                    Intrinsics.e(userId, "$userId");
                    Intrinsics.e(batch, "batch");
                    // The first pass pairs each QA id with its zero-based list position. The
                    // second pass writes that position as the "sequence" field of
                    // /users/<userId>/custom_QAs/<id>. Example: [qaA, qaB, qaC] gives qaA 0, qaB 1
                    // and qaC 2, so the list order becomes the stored order. An empty list queues
                    // nothing.
                    ArrayList sequences = new ArrayList<>(un.n_2.T(qas, 10));
                    for (Object item : qas) {
                        int next = index + 1;
                        // index can only turn negative if the count wraps past Integer.MAX_VALUE;
                        // that branch ends by throwing.
                        if (index < 0) {
                            hn.l_2.P();
                            throw null;
                        }
                        String qaId = ((QA) item).id;
                        Integer position = index;
                        sequences.add(new Pair(qaId, position));
                        index = next;
                    }
                    for (Pair pair : (ArrayList<Pair>) sequences) {
                        com.google.firebase.firestore.a_2 document = z_2.h(dataSource.firebase)
                                .c(androidx.activity.result.d_2.a("/users/", userId, "/custom_QAs/")
                                .append((String) pair.A).toString());
                        Object sequence = pair.B;
                        Map update = hn.l_2.G(new Pair<>("sequence", sequence));
                        batch.c(document, batch.a.g.i(update));
                    }
                    return;
                }
            case 20:
                {
                    QAFirebaseDataSource dataSource = (QAFirebaseDataSource) first;
                    String userId = (String) second;
                    String id = (String) third;
                    Intrinsics.e(dataSource, "this$0");
                    Intrinsics.e(userId, "$userId");
                    Intrinsics.e(id, "$id");
                    Intrinsics.e(batch, "batch");
                    // The QA at /users/<userId>/custom_QAs/<id> gets an update setting deleted to
                    // true, rather than a removal of the document.
                    com.google.firebase.firestore.a_2 document = c2_2.a("/users/", userId, "/custom_QAs/", id,
                            z_2.h(dataSource.firebase));
                    Boolean deleted = Boolean.TRUE;
                    Map update = hn.l_2.G(new Pair<>("deleted", deleted));
                    batch.c(document, batch.a.g.i(update));
                    return;
                }
            // Reached for every kind outside 11 to 20. The constructor that sets kind 21 stores
            // the user data source, user id and goal read here.
            default:
                {
                    UserDataSourceFirebase dataSource = (UserDataSourceFirebase) first;
                    String userId = (String) second;
                    String goal = (String) third;
                    Intrinsics.e(dataSource, "this$0");
                    Intrinsics.e(userId, "$userId");
                    Intrinsics.e(goal, "$goal");
                    Intrinsics.e(batch, "it");
                    // Neither call goes through batch. users/<userId> receives the map meta.note
                    // -> goal via j. Then a chain on UserDataOfChallenges, built from userID equal
                    // to the user, a null endDate, startDate descending and 1L, ends by handing
                    // goal to qa.a_2.
                    z_2.h(dataSource.firebase).a("users").u(userId).j(hn.l_2.G(new Pair<>("meta.note", goal)));
                    z_2.h(dataSource.firebase).b("UserDataOfChallenges").p("userID", userId).p("endDate", null)
                            .i("startDate", com.google.firebase.firestore.e_2.a_2.DESCENDING).g(1L).f(3)
                            .i(new qa.a_2(goal));
                    return;
                }
        }
    }

    /**
     * Handles kinds 4 to 7 with the database or cursor passed as o. It returns the new event id or
     * -1 for kind 4, null for kinds 5 and 6, and a built metrics object in the default branch. The
     * MAX_RETRIES_REACHED and CACHE_FULL locals are shared by several branches.
     */
    @Override
    public Object apply(Object o) {
        fa.c_2.a_2 maxRetriesReached = fa.c_2.a_2.MAX_RETRIES_REACHED;
        fa.c_2.a_2 cacheFull = fa.c_2.a_2.CACHE_FULL;
        int caseId = kind;
        Integer zero = 0;
        switch (caseId) {
            case 4:
                {
                    ia.l_2 store = (ia.l_2) first;
                    ba.n_2 event = (ba.n_2) second;
                    ba.r_2 transportContext = (ba.r_2) third;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    y9.b_2 defaultEncoding = ia.l_2.F;
                    long pageCount = store.i().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    Long result;
                    // Database size is page_size times page_count. When it reaches store.D.e(),
                    // the event is not stored: one CACHE_FULL drop is recorded under the event's
                    // transport name and -1 is returned. Example: 4096-byte pages times 2500 pages
                    // is 10,240,000 bytes, so a limit of 10,000,000 rejects the event.
                    if ((store.i().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                            >= store.D.e() ? 1 : 0) != 0) {
                        store.a(1L, cacheFull, event.h());
                        result = -1L;
                    } else {
                        // Reuses the transport_contexts row that store.j finds for this context.
                        // Otherwise it inserts one with the backend name, priority and
                        // next_request_ms 0, plus Base64-encoded extras only when extras exist.
                        Long existingContextId = store.j(database, transportContext);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", transportContext.b());
                            values.put("priority", Integer.valueOf(la.a_2.a(transportContext.d())));
                            values.put("next_request_ms", zero);
                            if (transportContext.c() != null) {
                                values.put("extras", Base64.encodeToString(transportContext.c(), 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        int maxBlobSize = store.D.d();
                        byte[] payload = event.e().b;
                        boolean inline;
                        // Payloads of up to maxBlobSize bytes are kept in the events row itself.
                        // Larger ones leave an empty payload there and are split into chunks
                        // below.
                        if (payload.length <= maxBlobSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", event.h());
                        values.put("timestamp_ms", Long.valueOf(event.f()));
                        values.put("uptime_ms", Long.valueOf(event.i()));
                        values.put("payload_encoding", event.e().a.a);
                        values.put("code", event.d());
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        values.put("payload", inline ? payload : new byte[0]);
                        long eventId = database.insert("events", null, values);
                        if (!inline) {
                            // payloads larger than the blob limit are stored in numbered chunks
                            int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
                            // Example: a 2500-byte payload with maxBlobSize 1000 gives ceil(2.5) =
                            // 3 chunks (bytes 0–999, 1000–1999 and 2000–2499) with sequence_num 1,
                            // 2 and 3. Case 6 reads them back in sequence_num order.
                            for (int chunk = 1; chunk <= chunkCount; chunk++) {
                                byte[] bytes = Arrays.copyOfRange(payload, (chunk - 1) * maxBlobSize,
                                        Math.min(chunk * maxBlobSize, payload.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(chunk));
                                chunkValues.put("bytes", bytes);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // One event_metadata row is inserted per metadata entry, each tied to the
                        // new event id.
                        for (Map.Entry entry : Collections.unmodifiableMap(event.c()).entrySet()) {
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        result = eventId;
                    }
                    return result;
                }
            case 5:
                {
                    ia.l_2 store = (ia.l_2) first;
                    String updateSql = (String) second;
                    String querySql = (String) third;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    y9.b_2 defaultEncoding = ia.l_2.F;
                    // Runs updateSql first. Each querySql row is then reported as a
                    // MAX_RETRIES_REACHED drop, with column 0 as the count and column 1 as the
                    // name, the same shape as the CACHE_FULL report in case 4. Only after that are
                    // events with num_attempts of 16 or more deleted.
                    Objects.requireNonNull(store);
                    database.compileStatement(updateSql).execute();
                    Cursor cursor = database.rawQuery(querySql, null);
                    try {
                        Objects.requireNonNull(store);
                        while (cursor.moveToNext()) {
                            store.a(cursor.getInt(0), maxRetriesReached, cursor.getString(1));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when reporting a row throws.
                        cursor.close();
                    }
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
            case 6:
                {
                    ia.l_2 store = (ia.l_2) first;
                    List events = (List) third;
                    ba.r_2 transportContext = (ba.r_2) second;
                    Cursor cursor = (Cursor) o;
                    y9.b_2 defaultEncoding = ia.l_2.F;
                    Objects.requireNonNull(store);
                    // Each row becomes one entry appended to events, paired with its id and the
                    // shared transport context. Column 7 is the inline flag. When it is set,
                    // column 5 holds the payload; otherwise the payload is rebuilt from this
                    // event's event_payloads rows in sequence_num order, which are the chunks case
                    // 4 writes.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        int inline = cursor.getInt(7) != 0 ? 1 : 0;
                        ba.n_2.a_2 builder = ba.n_2.a();
                        builder.f(cursor.getString(1));
                        builder.e(cursor.getLong(2));
                        builder.g(cursor.getLong(3));
                        if (inline != 0) {
                            String encodingName;
                            // A null encoding name in column 4 falls back to the shared default
                            // ia.l_2.F.
                            builder.d(new ba.m_2((encodingName = cursor.getString(4)) == null ? ia.l_2.F
                                    : new y9.b_2(encodingName), cursor.getBlob(5)));
                        } else {
                            String encodingName;
                            builder.d(new ba.m_2((encodingName = cursor.getString(4)) == null ? ia.l_2.F
                                    : new y9.b_2(encodingName),
                                    (byte[]) ia.l_2.D(store.i()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), r0_2.G)));
                        }
                        // Column 6 may be null; the builder's b is assigned only when it holds a
                        // value.
                        if (!cursor.isNull(6)) {
                            Integer code = cursor.getInt(6);
                            ((ba.i_2.b_2) builder).b = code;
                        }
                        ba.n_2 event = builder.b();
                        events.add(new ia.b_2(eventId, transportContext, event));
                    }
                    return null;
                }
            // Kind 7 groups cursor rows by log source into droppedEvents and builds one metrics
            // entry per source. It then fills metricsBuilder with store.n for the current time
            // from store.B, the storage size and store.E before building the result.
            default:
                {
                    ia.l_2 store = (ia.l_2) first;
                    Map droppedEvents = (Map) second;
                    fa.a_2.a_3 metricsBuilder = (fa.a_2.a_3) third;
                    Cursor cursor = (Cursor) o;
                    y9.b_2 defaultEncoding = ia.l_2.F;
                    Objects.requireNonNull(store);
                    fa.c_2.a_2 reasonUnknown = fa.c_2.a_2.REASON_UNKNOWN;
                    while (cursor.moveToNext()) {
                        String logSource = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        fa.c_2.a_2 reason;
                        // Reason codes map as: 0 unknown, 1 MESSAGE_TOO_OLD, 2 CACHE_FULL, 3
                        // PAYLOAD_TOO_BIG, 4 MAX_RETRIES_REACHED, 5 INVALID_PAYLOD, 6
                        // SERVER_ERROR. Any other value is logged and treated as unknown.
                        if (reasonCode != 0) {
                            reason = fa.c_2.a_2.MESSAGE_TOO_OLD;
                            if (reasonCode != 1) {
                                if (reasonCode == 2) {
                                    reason = cacheFull;
                                } else {
                                    reason = fa.c_2.a_2.PAYLOAD_TOO_BIG;
                                    if (reasonCode != 3) {
                                        if (reasonCode == 4) {
                                            reason = maxRetriesReached;
                                        } else {
                                            reason = fa.c_2.a_2.INVALID_PAYLOD;
                                            if (reasonCode != 5) {
                                                reason = fa.c_2.a_2.SERVER_ERROR;
                                                if (reasonCode != 6) {
                                                    b0_2.e("SQLiteEventStore",
                                                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                            reasonCode);
                                                    reason = reasonUnknown;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            reason = reasonUnknown;
                        }
                        long count = cursor.getLong(2);
                        // Rows for the same log source share one list. Two rows for source "s"
                        // with counts 3 and 5 give one list of two entries under "s".
                        if (!droppedEvents.containsKey(logSource)) {
                            droppedEvents.put(logSource, new ArrayList<>());
                        }
                        List list = (List) droppedEvents.get(logSource);
                        int droppedEventsInit = fa.c_2.c;
                        list.add(new fa.c_2(count, reason));
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) droppedEvents.entrySet()) {
                        int logSourceMetricsInit = fa.d_2.c;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        List value = (List) entry.getValue();
                        fa.d_2 logSourceMetrics = new fa.d_2(key, Collections.unmodifiableList(value));
                        metricsBuilder.b.add(logSourceMetrics);
                    }
                    long now = store.B.a();
                    metricsBuilder.a = (fa.f_2) store.n(new ia.j_2(now, 0));
                    int globalMetricsInit = fa.b_2.b;
                    int storageMetricsInit = fa.e_2.c;
                    long pageCount = store.i().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    // The size is computed as in case 4, page_size times page_count, and is paired
                    // with the maximum taken from ia.e_2.a.
                    long currentSize = store.i().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    long maxSize = ((ia.a_2) ia.e_2.a).b;
                    fa.e_2 storageMetrics = new fa.e_2(currentSize, maxSize);
                    metricsBuilder.c = new fa.b_2(storageMetrics);
                    metricsBuilder.d = store.E.get();
                    return new fa.a_2(metricsBuilder.a, Collections.unmodifiableList(metricsBuilder.b),
                            metricsBuilder.c, metricsBuilder.d);
                }
        }
    }

    /**
     * Forwards every result to the wrapped callback. It removes identifier from runner.pending
     * only for a TaskSuccess, so after any other result the identifier stays pending.
     */
    @Override
    public void onResult(TaskResult result) {
        IdentifiedTaskRunner runner = (IdentifiedTaskRunner) first;
        String identifier = (String) second;
        TaskExecutor.Callback callback = (TaskExecutor.Callback) third;
        Intrinsics.e(runner, "this$0");
        Intrinsics.e(identifier, "$identifier");
        Intrinsics.e(callback, "$callback");
        Intrinsics.e(result, "it");
        if (result instanceof TaskSuccess) {
            runner.pending.remove(identifier);
        }
        callback.onResult(result);
    }

    /**
     * Builds a k_2 from the observer, the completer and the image proxy. It adds the k_2 to
     * pendingComplete before passing it to the proxy's e with the executor from cf.d_2.x(), then
     * returns the fixed string "waitForCaptureResult".
     */
    @Override
    public Object c(j3.b_2.a_2 completer) {
        androidx.camera.view.a_2 streamStateObserver = (androidx.camera.view.a_2) first;
        y.l_2 imageProxy = (y.l_2) second;
        List pendingComplete = (List) third;
        Objects.requireNonNull(streamStateObserver);
        k_2 captureCallback = new k_2(streamStateObserver, completer, imageProxy);
        pendingComplete.add(captureCallback);
        ((z.l_2) imageProxy).e(cf.d_2.x(), captureCallback);
        return "waitForCaptureResult";
    }

    public void d() {
        PreviewView$a previewViewListener = (PreviewView$a) second;
        androidx.camera.view.a_2 streamStateObserver = (androidx.camera.view.a_2) first;
        androidx.camera.core.impl.k_2 camera = (androidx.camera.core.impl.k_2) third;
        // compareAndSet clears the view's F and moves the observer to IDLE only while F still
        // holds this observer, so a newer observer set in the meantime is left untouched.
        if (previewViewListener.this$0.F.compareAndSet(streamStateObserver, null)) {
            streamStateObserver.a(PreviewView.f_2.IDLE);
        }
        Future future = streamStateObserver.e;
        // cancel(false) does not interrupt a running task. The field is nulled so later calls skip
        // the cancel.
        if (future != null) {
            future.cancel(false);
            streamStateObserver.e = null;
        }
        e0_2 cameraInfo = (e0_2) camera.g();
        // Removal from cameraInfo.b happens under its lock. When a registration existed, its flag
        // is set false and s.j_2 runs on the executor from cf.d_2.B().
        synchronized (cameraInfo.b) {
            e0_2.a_2 registration = (e0_2.a_2) cameraInfo.b.remove(streamStateObserver);
            if (registration != null) {
                registration.a.set(false);
                cf.d_2.B().execute(new s.j_2(cameraInfo, registration));
            }
            return;
        }
    }

    /**
     * Copies the new transformation info, the surface request's resolution and the front-camera
     * flag into the view's transform, then sets the view's D. c() and b() are called last, so both
     * run after the new values are in place.
     */
    public void e(t_2.g_2 transformationInfo) {
        PreviewView$a previewViewListener = (PreviewView$a) first;
        androidx.camera.core.impl.k_2 camera = (androidx.camera.core.impl.k_2) second;
        t_2 surfaceRequest = (t_2) third;
        Objects.requireNonNull(previewViewListener);
        h0_2.a("PreviewView", "Preview transformation info updated. " + transformationInfo);
        boolean isFrontCamera;
        if (camera.l().d().intValue() == 0) {
            isFrontCamera = true;
        } else {
            isFrontCamera = false;
        }
        androidx.camera.view.b_2 previewTransform = previewViewListener.this$0.C;
        Size resolution = surfaceRequest.b;
        Objects.requireNonNull(previewTransform);
        h0_2.a("PreviewTransform",
                "Transformation info set: " + transformationInfo + " " + resolution + " " + isFrontCamera);
        previewTransform.b = transformationInfo.a();
        previewTransform.c = transformationInfo.b();
        previewTransform.d = transformationInfo.c();
        previewTransform.a = resolution;
        previewTransform.e = isFrontCamera;
        // D becomes true when transformationInfo.c() is -1 or the view's implementation is a d_2.
        // It becomes false when the implementation is null or of another type.
        if (transformationInfo.c() != -1) {
            PreviewView view = previewViewListener.this$0;
            androidx.camera.view.c_2 implementation = view.B;
            if (implementation == null || !(implementation instanceof androidx.camera.view.d_2)) {
                view.D = false;
            } else {
                previewViewListener.this$0.D = true;
            }
        } else {
            previewViewListener.this$0.D = true;
        }
        previewViewListener.this$0.c();
        previewViewListener.this$0.b();
    }

    /**
     * Applies a remote event to the local store in three passes (target changes, document updates,
     * snapshot version) and returns localStore.e.e with the documents that changed.
     */
    @Override
    public Object get() {
        eh.h_2 localStore = (eh.h_2) first;
        og.c_2 remoteEvent = (og.c_2) second;
        fh.m_2 snapshotVersion = (fh.m_2) third;
        int unused = eh.h_2.m;
        Objects.requireNonNull(localStore);
        Map targetChanges = (Map) remoteEvent.c;
        long sequenceNumber = localStore.a.d().e();
        Iterator iterator = targetChanges.entrySet().iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int shouldPersist = 0;
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            int targetId = (Integer) entry.getKey();
            ih.z_2 change = (ih.z_2) entry.getValue();
            // Changes for targets absent from localStore.i are skipped entirely.
            p0_2 oldTargetData = localStore.i.get(targetId);
            if (oldTargetData == null) {
                continue;
            }
            localStore.h.i(change.e, targetId);
            localStore.h.h(change.c, targetId);
            com.google.protobuf.h_2 resumeToken = change.a;
            // Target data is replaced only for a non-empty resume token. It is persisted through
            // h.b when the old token was empty, when the two e.A.A values differ by at least
            // eh.h_2.l, or when c, d or e has any entries. Example: a non-empty old token, a
            // difference below the limit and three empty collections leave the new data only in
            // localStore.i.
            if (!resumeToken.isEmpty()) {
                p0_2 newTargetData = oldTargetData.a(resumeToken, (fh.m_2) remoteEvent.b).b(sequenceNumber);
                localStore.i.put(targetId, newTargetData);
                tc.l_2.e(!newTargetData.g.isEmpty(), "Attempted to persist query data with empty resume token");
                if (!oldTargetData.g.isEmpty()
                        && newTargetData.e.A.A - oldTargetData.e.A.A < eh.h_2.l) {
                    int size = change.c.size();
                    int changeCount = change.d.size() + size;
                    if (change.e.size() + changeCount > 0) {
                        shouldPersist = 1;
                    }
                } else {
                    shouldPersist = 1;
                }
                if (shouldPersist != 0) {
                    localStore.h.b(newTargetData);
                }
            }
        }
        Map documentUpdates = (Map) remoteEvent.e;
        Set limboDocuments = (Set) remoteEvent.f;
        for (fh.f_2 key : (Set<fh.f_2>) documentUpdates.keySet()) {
            // Updated keys that are also in the limbo set are passed to localStore.a.d().b.
            if (limboDocuments.contains(key)) {
                localStore.a.d().b(key);
            }
        }
        fh.m_2 remoteVersion = (fh.m_2) remoteEvent.b;
        HashMap<fh.f_2, fh.i_2> changedDocuments = new HashMap<>();
        Map<fh.f_2, fh.i_2> existingDocuments = localStore.d.b(documentUpdates.keySet());
        for (Map.Entry entry : (Set<Map.Entry>) documentUpdates.entrySet()) {
            fh.f_2 key = (fh.f_2) entry.getKey();
            fh.i_2 document = (fh.i_2) entry.getValue();
            fh.i_2 existing = existingDocuments.get(key);
            // A document with g() true at fh.m_2.B is removed by its key A and still reported as
            // changed. fh.m_2.B is the version the check below calls zero.
            if (document.g() && document.C.equals(fh.m_2.B)) {
                localStore.d.e(document.A);
                changedDocuments.put(key, document);
                continue;
            }
            // The update is ignored when the stored document has n() true and the new version is
            // older, or equal while the stored document's d() is false. An equal version over a
            // stored document with d() true is applied.
            if (existing.n() && document.C.compareTo(existing.C) <= 0
                    && (document.C.compareTo(existing.C) != 0 || !existing.d())) {
                jh.j_2.a(1, "LocalStore",
                        "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s", key,
                        existing.C, document.C);
                continue;
            }
            // Accepted documents are written with the event's remote version, which must not be
            // zero.
            tc.l_2.e(!fh.m_2.B.equals(remoteVersion), "Cannot add a document when the remote version is zero");
            localStore.d.c(document, remoteVersion);
            changedDocuments.put(key, document);
        }
        fh.m_2 lastRemoteVersion = localStore.h.f();
        // A zero snapshot version leaves the stored version as it is. Any other value must not be
        // below the last remote version before h.a saves it.
        if (!snapshotVersion.equals(fh.m_2.B)) {
            tc.l_2.e(snapshotVersion.compareTo(lastRemoteVersion) >= 0,
                    "Watch stream reverted to previous snapshot?? (%s < %s)", snapshotVersion, lastRemoteVersion);
            localStore.h.a(snapshotVersion);
        }
        return localStore.e.e(changedDocuments);
    }

    @Override
    public Object i() {
        ga.a_2 uploader = (ga.a_2) first;
        ba.r_2 transportContext = (ba.r_2) second;
        ba.n_2 event = (ba.n_2) third;
        uploader.d.x(transportContext, event);
        uploader.a.a(transportContext, 1);
        return null;
    }

    @Override
    public void invoke(Object listener) {
        na.b_2.a_2 eventTime = (na.b_2.a_2) first;
        mb.p_2 loadEventInfo = (mb.p_2) second;
        xb.j_2 mediaLoadData = (xb.j_2) third;
        ((na.b_2) listener).p0();
    }

    /**
     * Returns d_2.e(FALSE) when fetchedConfigsTask.q() is false or its m() is null. It also does
     * so when activeConfigsTask.q() is true and the non-null active result has a c equal to the
     * fetched one. Otherwise the fetched configs go to remoteConfig.e.c and continue on
     * remoteConfig.c with a wh.a_2. A false activeConfigsTask.q() or a null active result skips
     * the comparison.
     */
    @Override
    public Object l(com.google.android.gms.tasks.c_2 task) {
        com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2) first;
        com.google.android.gms.tasks.c_2 fetchedConfigsTask = (com.google.android.gms.tasks.c_2) second;
        com.google.android.gms.tasks.c_2 activeConfigsTask = (com.google.android.gms.tasks.c_2) third;
        Objects.requireNonNull(remoteConfig);
        com.google.android.gms.tasks.c_2 result;
        if (fetchedConfigsTask.q() && fetchedConfigsTask.m() != null) {
            com.google.firebase.remoteconfig.internal.b_2 fetchedConfigs =
                    (com.google.firebase.remoteconfig.internal.b_2) fetchedConfigsTask.m();
            if (activeConfigsTask.q()) {
                com.google.firebase.remoteconfig.internal.b_2 activeConfigs =
                        (com.google.firebase.remoteconfig.internal.b_2) activeConfigsTask.m();
                // nothing to activate when the fetched configs are already active
                if ((activeConfigs != null && fetchedConfigs.c.equals(activeConfigs.c) ? 0 : 1) == 0) {
                    return com.google.android.gms.tasks.d_2.e(Boolean.FALSE);
                }
            }
            result = remoteConfig.e.c(fetchedConfigs).j(remoteConfig.c, new wh.a_2(remoteConfig, 1));
        } else {
            result = com.google.android.gms.tasks.d_2.e(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Kind 1, read by e(transformationInfo).
     */
    public MultiTaskCallback(PreviewView$a previewViewListener, androidx.camera.core.impl.k_2 camera,
            t_2 surfaceRequest) {
        this.kind = 1;
        this.first = previewViewListener;
        this.second = camera;
        this.third = surfaceRequest;
    }

    /**
     * Kind 2, read by d(). The observer goes in first and the listener in second, which is the
     * reverse of argument order.
     */
    public MultiTaskCallback(PreviewView$a previewViewListener, androidx.camera.view.a_2 streamStateObserver,
            androidx.camera.core.impl.k_2 camera) {
        this.kind = 2;
        this.second = previewViewListener;
        this.first = streamStateObserver;
        this.third = camera;
    }

    /**
     * Kind 0, read by c(completer). pendingComplete is appended to in place.
     */
    public MultiTaskCallback(androidx.camera.view.a_2 streamStateObserver, y.l_2 imageProxy, List pendingComplete) {
        this.kind = 0;
        this.first = streamStateObserver;
        this.second = imageProxy;
        this.third = pendingComplete;
    }

    public MultiTaskCallback(com.google.firebase.firestore.a_2 document, String message, String userId) {
        this.kind = 13;
        this.first = document;
        this.second = message;
        this.third = userId;
    }

    /**
     * Kind 10, read by l(task).
     */
    public MultiTaskCallback(com.google.firebase.remoteconfig.a_2 remoteConfig,
            com.google.android.gms.tasks.c_2 fetchedConfigsTask, com.google.android.gms.tasks.c_2 activeConfigsTask) {
        this.kind = 10;
        this.first = remoteConfig;
        this.second = fetchedConfigsTask;
        this.third = activeConfigsTask;
    }

    public MultiTaskCallback(MainFragment fragment, i5.l_2 navigation, g0_2 scope) {
        this.kind = 22;
        this.first = fragment;
        this.second = navigation;
        this.third = scope;
    }

    public MultiTaskCallback(Reaction reaction, FriendsDataSourceFirebase dataSource, String ownerId) {
        this.kind = 11;
        this.first = reaction;
        this.second = dataSource;
        this.third = ownerId;
    }

    /**
     * Kind 9, read by get().
     */
    public MultiTaskCallback(eh.h_2 localStore, og.c_2 remoteEvent, fh.m_2 snapshotVersion) {
        this.kind = 9;
        this.first = localStore;
        this.second = remoteEvent;
        this.third = snapshotVersion;
    }

    /**
     * Kind 3, read by i().
     */
    public MultiTaskCallback(ga.a_2 uploader, ba.r_2 transportContext, ba.n_2 event) {
        this.kind = 3;
        this.first = uploader;
        this.second = transportContext;
        this.third = event;
    }

    public MultiTaskCallback(ia.l_2 store, ba.n_2 event, ba.r_2 transportContext) {
        this.kind = 4;
        this.first = store;
        this.second = event;
        this.third = transportContext;
    }

    /**
     * Kind 5. Both strings are run as given by apply, updateSql as a statement and querySql as a
     * query whose columns 0 and 1 are read.
     */
    public MultiTaskCallback(ia.l_2 store, String updateSql, String querySql) {
        this.kind = 5;
        this.first = store;
        this.second = updateSql;
        this.third = querySql;
    }

    /**
     * Kind 6. events goes in third and the context in second, the slots apply reads; events is
     * filled in place.
     */
    public MultiTaskCallback(ia.l_2 store, List events, ba.r_2 transportContext) {
        this.kind = 6;
        this.first = store;
        this.third = events;
        this.second = transportContext;
    }

    /**
     * Kind 7. Both droppedEvents and metricsBuilder are changed in place by apply.
     */
    public MultiTaskCallback(ia.l_2 store, Map droppedEvents, fa.a_2.a_3 metricsBuilder) {
        this.kind = 7;
        this.first = store;
        this.second = droppedEvents;
        this.third = metricsBuilder;
    }

    /**
     * Kind 14. The member list goes in third, userId in first and the document in second.
     */
    public MultiTaskCallback(List friendListMembers, String userId, com.google.firebase.firestore.a_2 document) {
        this.kind = 14;
        this.third = friendListMembers;
        this.first = userId;
        this.second = document;
    }

    /**
     * Kind 19. The QA list goes in third, the data source in first and userId in second.
     */
    public MultiTaskCallback(List qas, QAFirebaseDataSource dataSource, String userId) {
        this.kind = 19;
        this.third = qas;
        this.first = dataSource;
        this.second = userId;
    }

    public MultiTaskCallback(na.b_2.a_2 eventTime, mb.p_2 loadEventInfo, xb.j_2 mediaLoadData) {
        this.kind = 8;
        this.first = eventTime;
        this.second = loadEventInfo;
        this.third = mediaLoadData;
    }

    public MultiTaskCallback(FriendsDataSourceFirebase dataSource, FriendListItem friendListItem, Reaction reaction) {
        this.kind = 12;
        this.first = dataSource;
        this.second = friendListItem;
        this.third = reaction;
    }

    /**
     * Kind 18. This and the next constructor share their first two parameter types, so a String
     * third argument selects this one and a Map selects kind 17.
     */
    public MultiTaskCallback(MealDetailDataSourceFirebase dataSource, Entry entry, String userId) {
        this.kind = 18;
        this.first = dataSource;
        this.second = entry;
        this.third = userId;
    }

    public MultiTaskCallback(MealDetailDataSourceFirebase dataSource, Entry entry, Map updateMap) {
        this.kind = 17;
        this.first = dataSource;
        this.second = entry;
        this.third = updateMap;
    }

    /**
     * Kind 16. A String third argument selects this constructor, while a Map selects kind 15
     * below.
     */
    public MultiTaskCallback(MealDetailDataSourceFirebase dataSource, String entryPath, String description) {
        this.kind = 16;
        this.first = dataSource;
        this.second = entryPath;
        this.third = description;
    }

    public MultiTaskCallback(MealDetailDataSourceFirebase dataSource, String path, Map qaAnswers) {
        this.kind = 15;
        this.first = dataSource;
        this.second = path;
        this.third = qaAnswers;
    }

    /**
     * Kind 23, read by onResult.
     */
    public MultiTaskCallback(IdentifiedTaskRunner runner, String identifier, TaskExecutor.Callback callback) {
        this.kind = 23;
        this.first = runner;
        this.second = identifier;
        this.third = callback;
    }

    public MultiTaskCallback(QAFirebaseDataSource dataSource, String userId, String id) {
        this.kind = 20;
        this.first = dataSource;
        this.second = userId;
        this.third = id;
    }

    /**
     * Kind 21, handled by the default branch of a(batch).
     */
    public MultiTaskCallback(UserDataSourceFirebase dataSource, String userId, String goal) {
        this.kind = 21;
        this.first = dataSource;
        this.second = userId;
        this.third = goal;
    }
}
