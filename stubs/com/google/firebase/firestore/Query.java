// Stand-in for Firebase Firestore's Query (not served by the registry): filters, order, cursors and
// limit over the documents of one collection, or of every collection with one id, in the in-memory
// database. Like Firestore, ordering or a range filter on a field leaves out documents without it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
  public enum Direction {
    ASCENDING,
    DESCENDING
  }

  final FirebaseFirestore firestore;
  /** The collection queried, or null for a collection group. */
  private final String collectionPath;
  private final String groupId;
  private final List<Filter> filters;
  private final List<Order> orders;
  private final List<Cursor> cursors;
  private final long limit;

  Query(FirebaseFirestore firestore, String collectionPath, String groupId) {
    this(firestore, collectionPath, groupId, Collections.emptyList(), Collections.emptyList(),
        Collections.emptyList(), -1);
  }

  private Query(FirebaseFirestore firestore, String collectionPath, String groupId, List<Filter> filters,
      List<Order> orders, List<Cursor> cursors, long limit) {
    this.firestore = firestore;
    this.collectionPath = collectionPath;
    this.groupId = groupId;
    this.filters = filters;
    this.orders = orders;
    this.cursors = cursors;
    this.limit = limit;
  }

  private static <T> List<T> plus(List<T> list, T item) {
    List<T> out = new ArrayList<>(list);
    out.add(item);
    return out;
  }

  private Query where(FieldPath field, String op, Object value) {
    return new Query(firestore, collectionPath, groupId, plus(filters, new Filter(field, op, Values.normalize(value))), orders,
        cursors, limit);
  }

  public Query whereEqualTo(String field, Object value) {
    return where(FieldPath.fromDotted(field), "==", value);
  }

  public Query whereNotEqualTo(String field, Object value) {
    return where(FieldPath.fromDotted(field), "!=", value);
  }

  /**
   * The list is not checked: Firestore throws for an empty list or one over its size limit, while
   * here an empty list simply matches nothing.
   */
  public Query whereIn(String field, List<? extends Object> values) {
    return where(FieldPath.fromDotted(field), "in", values);
  }

  public Query whereArrayContains(String field, Object value) {
    return where(FieldPath.fromDotted(field), "array-contains", value);
  }

  /**
   * As with whereIn, an empty or overlong list is not rejected here, unlike Firestore.
   */
  public Query whereArrayContainsAny(String field, List<? extends Object> values) {
    return where(FieldPath.fromDotted(field), "array-contains-any", values);
  }

  public Query whereGreaterThan(String field, Object value) {
    return where(FieldPath.fromDotted(field), ">", value);
  }

  public Query whereLessThan(FieldPath field, Object value) {
    return where(field, "<", value);
  }

  public Query orderBy(String field, Direction direction) {
    return orderBy(FieldPath.fromDotted(field), direction);
  }

  public Query orderBy(FieldPath field, Direction direction) {
    return new Query(firestore, collectionPath, groupId, filters, plus(orders, new Order(field, direction)),
        cursors, limit);
  }

  public Query limit(long limit) {
    if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid.");
    return new Query(firestore, collectionPath, groupId, filters, orders, cursors, limit);
  }

  private Query cursor(Cursor c) {
    // Cursors pile up and a document must pass every one; in Firestore a later start cursor
    // replaces the earlier start, and a later end cursor the earlier end.
    return new Query(firestore, collectionPath, groupId, filters, orders, plus(cursors, c), limit);
  }

  public Query startAt(Object... fieldValues) {
    return cursor(new Cursor(Cursor.START_AT, null, fieldValues));
  }

  public Query startAfter(DocumentSnapshot snapshot) {
    return cursor(new Cursor(Cursor.START_AFTER, snapshot, null));
  }

  public Query endBefore(DocumentSnapshot snapshot) {
    return cursor(new Cursor(Cursor.END_BEFORE, snapshot, null));
  }

  public Task<QuerySnapshot> get() {
    return Tasks.forResult(run());
  }

  /**
   * The source is ignored and the in-memory data is always read; Firestore would read only its
   * cache, or only the server, when asked.
   */
  public Task<QuerySnapshot> get(Source source) {
    return get();
  }

  /** Hears the result now and after every change to it. */
  public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
    return firestore.watch(this, listener);
  }

  /** The orders the results follow: the given ones, else the first range filter's field. */
  private List<Order> effectiveOrders() {
    if (!orders.isEmpty()) return orders;
    for (Filter f : filters) {
      if (f.isRange()) return Collections.singletonList(new Order(f.field, Direction.ASCENDING));
    }
    return orders;
  }

  @SuppressWarnings("unchecked")
  QuerySnapshot run() {
    List<Order> order = effectiveOrders();
    List<QueryDocumentSnapshot> docs = new ArrayList<>();
    synchronized (firestore.lock) {
      for (Map.Entry<String, Map<String, Object>> e : firestore.documents.entrySet()) {
        List<String> path = Values.segments(e.getKey());
        boolean inScope = collectionPath != null
            ? Values.join(path.subList(0, path.size() - 1)).equals(collectionPath)
            : path.get(path.size() - 2).equals(groupId);
        if (!inScope || !matches(e.getValue(), order)) continue;
        docs.add(new QueryDocumentSnapshot(new DocumentReference(firestore, e.getKey()),
            (Map<String, Object>) Values.copy(e.getValue())));
      }
    }
    Direction keyDirection = order.isEmpty() ? Direction.ASCENDING : order.get(order.size() - 1).direction;
    docs.sort((a, b) -> compare(order, keyDirection, a, b.getData(), b.getReference().getPath()));
    List<DocumentSnapshot> out = new ArrayList<>();
    for (QueryDocumentSnapshot d : docs) {
      if (limit >= 0 && out.size() >= limit) break;
      boolean keep = true;
      for (Cursor c : cursors) keep &= c.keeps(compareToCursor(order, keyDirection, d, c));
      if (keep) out.add(d);
    }
    return new QuerySnapshot(this, out);
  }

  private boolean matches(Map<String, Object> data, List<Order> order) {
    for (Order o : order) {
      if (Values.get(data, o.field.segments) == Values.MISSING) return false;
    }
    for (Filter f : filters) {
      if (!f.matches(Values.get(data, f.field.segments))) return false;
    }
    return true;
  }

  private static int compare(List<Order> order, Direction keyDirection, DocumentSnapshot a,
      Map<String, Object> b, String bPath) {
    for (Order o : order) {
      int c = Values.compare(Values.get(a.getData(), o.field.segments), Values.get(b, o.field.segments));
      if (c != 0) return o.direction == Direction.ASCENDING ? c : -c;
    }
    int c = Values.comparePaths(a.getReference().getPath(), bPath);
    return keyDirection == Direction.ASCENDING ? c : -c;
  }

  private static int compareToCursor(List<Order> order, Direction keyDirection, DocumentSnapshot d, Cursor c) {
    if (c.snapshot != null) {
      return compare(order, keyDirection, d, c.snapshot.getData(), c.snapshot.getReference().getPath());
    }
    // Values beyond the number of orders are ignored; Firestore's startAt throws when given more
    // values than there are orderBy clauses.
    for (int i = 0; i < Math.min(c.values.size(), order.size()); i++) {
      Order o = order.get(i);
      int r = Values.compare(Values.get(d.getData(), o.field.segments), c.values.get(i));
      if (r != 0) return o.direction == Direction.ASCENDING ? r : -r;
    }
    return 0;
  }

  private static final class Order {
    final FieldPath field;
    final Direction direction;

    Order(FieldPath field, Direction direction) {
      this.field = field;
      this.direction = direction;
    }
  }

  private static final class Cursor {
    static final int START_AT = 0, START_AFTER = 1, END_BEFORE = 2;
    final int kind;
    final DocumentSnapshot snapshot;
    final List<Object> values;

    @SuppressWarnings("unchecked")
    Cursor(int kind, DocumentSnapshot snapshot, Object[] values) {
      this.kind = kind;
      this.snapshot = snapshot;
      this.values = values == null ? null : (List<Object>) Values.normalize(Arrays.asList(values));
    }

    boolean keeps(int comparison) {
      switch (kind) {
        case START_AT: return comparison >= 0;
        case START_AFTER: return comparison > 0;
        default: return comparison < 0;
      }
    }
  }

  private static final class Filter {
    final FieldPath field;
    final String op;
    final Object value;

    Filter(FieldPath field, String op, Object value) {
      this.field = field;
      this.op = op;
      this.value = value;
    }

    boolean isRange() {
      return op.equals("<") || op.equals(">") || op.equals("!=");
    }

    boolean matches(Object v) {
      if (v == Values.MISSING) return false;
      switch (op) {
        case "==": return Values.equal(v, value);
        case "!=": return v != null && !Values.equal(v, value);
        case "in": return contains(value, v);
        case "array-contains": return contains(v, value);
        case "array-contains-any":
          if (!(value instanceof List)) return false;
          for (Object o : (List<?>) value) if (contains(v, o)) return true;
          return false;
        case ">": return Values.sameKind(v, value) && Values.compare(v, value) > 0;
        default: return Values.sameKind(v, value) && Values.compare(v, value) < 0;
      }
    }

    private static boolean contains(Object list, Object item) {
      if (!(list instanceof List)) return false;
      for (Object o : (List<?>) list) if (Values.equal(o, item)) return true;
      return false;
    }
  }
}
