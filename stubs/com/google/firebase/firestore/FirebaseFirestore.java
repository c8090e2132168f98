// Stand-in for Firebase Firestore's FirebaseFirestore (not served by the registry): an in-memory
// database of documents and collections. Writes apply at once, batches and transactions all or
// nothing, and snapshot listeners hear each change of what they watch, on the writing thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
  private static FirebaseFirestore instance;

  final Object lock = new Object();
  /** Document data by full path. */
  final TreeMap<String, Map<String, Object>> documents = new TreeMap<>(Values::comparePaths);
  private final List<Watch> watches = new CopyOnWriteArrayList<>();

  FirebaseFirestore() {}

  /**
   * Needs no initialized FirebaseApp, unlike Firestore, whose getInstance throws
   * IllegalStateException when the default app is not initialized.
   */
  public static synchronized FirebaseFirestore getInstance() {
    if (instance == null) instance = new FirebaseFirestore();
    return instance;
  }

  public CollectionReference collection(String collectionPath) {
    List<String> s = Values.segments(collectionPath);
    if (s.size() % 2 == 0) {
      throw new IllegalArgumentException("Invalid collection reference: " + collectionPath);
    }
    return new CollectionReference(this, Values.join(s));
  }

  public DocumentReference document(String documentPath) {
    List<String> s = Values.segments(documentPath);
    if (s.size() % 2 != 0) {
      throw new IllegalArgumentException("Invalid document reference: " + documentPath);
    }
    return new DocumentReference(this, Values.join(s));
  }

  public Query collectionGroup(String collectionId) {
    if (collectionId.contains("/")) {
      throw new IllegalArgumentException("Invalid collectionId '" + collectionId + "'");
    }
    return new Query(this, null, collectionId);
  }

  public WriteBatch batch() {
    return new WriteBatch(this);
  }

  public Task<Void> runBatch(WriteBatch.Function batchFunction) {
    WriteBatch batch = batch();
    batchFunction.apply(batch);
    return batch.commit();
  }

  /** Runs the function with the database held, then commits its writes together. */
  public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
    // The function runs once, on the calling thread, and the returned Task is already finished;
    // Firestore runs it away from the calling thread and may rerun it when the data it read
    // changes.
    Transaction transaction = new Transaction(this);
    TResult result;
    synchronized (lock) {
      try {
        result = updateFunction.apply(transaction);
      } catch (Exception e) {
        return Tasks.forException(e);
      }
      Exception failure = apply(transaction.writes);
      if (failure != null) return Tasks.forException(failure);
    }
    notifyWatches();
    return Tasks.forResult(result);
  }

  /**
   * The Task is already complete when returned, success or failure; Firestore's write Task
   * completes only once the backend has accepted the write.
   */
  Task<Void> write(List<Write> writes) {
    Exception failure;
    synchronized (lock) {
      failure = apply(writes);
    }
    if (failure != null) return Tasks.forException(failure);
    notifyWatches();
    return Tasks.forResult(null);
  }

  /** Applies the writes all or none; returns the failure, if any. */
  @SuppressWarnings("unchecked")
  private Exception apply(List<Write> writes) {
    Map<String, Map<String, Object>> changed = new HashMap<>();
    for (Write w : writes) {
      String path = w.ref.getPath();
      Map<String, Object> current = changed.containsKey(path) ? changed.get(path) : documents.get(path);
      try {
        changed.put(path, w.applyTo(current == null ? null : (Map<String, Object>) Values.copy(current)));
      } catch (FirebaseFirestoreException e) {
        return e;
      }
    }
    for (Map.Entry<String, Map<String, Object>> e : changed.entrySet()) {
      if (e.getValue() == null) documents.remove(e.getKey());
      else documents.put(e.getKey(), e.getValue());
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  DocumentSnapshot snapshot(DocumentReference ref) {
    synchronized (lock) {
      Map<String, Object> data = documents.get(ref.getPath());
      return new DocumentSnapshot(ref, data == null ? null : (Map<String, Object>) Values.copy(data));
    }
  }

  ListenerRegistration watch(Object target, EventListener<?> listener) {
    Watch w = new Watch(target, listener);
    watches.add(w);
    // The first snapshot reaches the listener before addSnapshotListener returns; Firestore
    // delivers it later, by default on the main thread.
    w.deliverIfChanged();
    return () -> {
      w.active = false;
      watches.remove(w);
    };
  }

  private void notifyWatches() {
    for (Watch w : watches) w.deliverIfChanged();
  }

  /** One snapshot listener and the last snapshot it was given. */
  private static final class Watch {
    final Object target;
    final EventListener<Object> listener;
    Object last;
    volatile boolean active = true;

    @SuppressWarnings("unchecked")
    Watch(Object target, EventListener<?> listener) {
      this.target = target;
      this.listener = (EventListener<Object>) listener;
    }

    void deliverIfChanged() {
      Object now;
      synchronized (this) {
        if (!active) return;
        now = target instanceof DocumentReference
            ? ((DocumentReference) target).firestore.snapshot((DocumentReference) target)
            : ((Query) target).run();
        if (now.equals(last)) return;
        last = now;
      }
      // The error argument is always null here, while Firestore can report a failed listen through
      // it.
      listener.onEvent(now, null);
    }
  }

  /** One staged write: set, merge, update or delete of one document. */
  static final class Write {
    final DocumentReference ref;
    final Map<String, Object> data;
    final boolean merge;
    final boolean update;

    Write(DocumentReference ref, Map<String, Object> data, boolean merge, boolean update) {
      this.ref = ref;
      this.data = data;
      this.merge = merge;
      this.update = update;
      if (!update && data != null) {
        try {
          applyTo(null); // a set's values are checked when it is staged
        } catch (FirebaseFirestoreException e) {
          throw new IllegalStateException(e);
        }
      }
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> applyTo(Map<String, Object> doc) throws FirebaseFirestoreException {
      if (data == null) return null;
      if (update) {
        if (doc == null) {
          throw new FirebaseFirestoreException(
              "No document to update: " + ref.getPath(), FirebaseFirestoreException.Code.NOT_FOUND);
        }
        for (Map.Entry<String, Object> e : data.entrySet()) {
          List<String> path = FieldPath.fromDotted(e.getKey()).segments;
          Map<String, Object> parent = doc;
          for (String s : path.subList(0, path.size() - 1)) {
            Object next = parent.get(s);
            if (!(next instanceof Map)) {
              next = new java.util.LinkedHashMap<String, Object>();
              parent.put(s, next);
            }
            parent = (Map<String, Object>) next;
          }
          String last = path.get(path.size() - 1);
          if (e.getValue() instanceof FieldValue) Values.put(parent, last, e.getValue(), true);
          else Values.put(parent, last, e.getValue(), false);
        }
        return doc;
      }
      Map<String, Object> out = merge && doc != null ? doc : new java.util.LinkedHashMap<>();
      for (Map.Entry<String, Object> e : data.entrySet()) Values.put(out, e.getKey(), e.getValue(), merge);
      return out;
    }
  }

  static Map<String, Object> asMap(Object data) {
    if (data instanceof Map) {
      Map<String, Object> m = new java.util.LinkedHashMap<>();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) m.put(String.valueOf(e.getKey()), e.getValue());
      return m;
    }
    return Values.beanToMap(data);
  }

  static Map<String, Object> fieldsAndValues(String field, Object value, Object... more) {
    if (more.length % 2 != 0) {
      throw new IllegalArgumentException("Missing value in call to update(): field and value must come in pairs");
    }
    Map<String, Object> m = new java.util.LinkedHashMap<>();
    m.put(field, value);
    for (int i = 0; i < more.length; i += 2) m.put(String.valueOf(more[i]), more[i + 1]);
    return m;
  }

  static List<Write> single(Write w) {
    List<Write> l = new ArrayList<>();
    l.add(w);
    return l;
  }
}
