// Stand-in for Firebase Firestore's QuerySnapshot (not served by the registry): the documents a
// query matched in the in-memory database, in query order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
  private final Query query;
  private final List<DocumentSnapshot> documents;

  QuerySnapshot(Query query, List<DocumentSnapshot> documents) {
    this.query = query;
    this.documents = Collections.unmodifiableList(documents);
  }

  public Query getQuery() {
    return query;
  }

  public List<DocumentSnapshot> getDocuments() {
    return documents;
  }

  public boolean isEmpty() {
    return documents.isEmpty();
  }

  public int size() {
    return documents.size();
  }

  /**
   * Always the same fixed metadata; Firestore reports whether data came from cache and whether
   * writes are pending.
   */
  public SnapshotMetadata getMetadata() {
    return SnapshotMetadata.CURRENT;
  }

  public <T> List<T> toObjects(Class<T> clazz) {
    List<T> out = new ArrayList<>();
    for (DocumentSnapshot d : documents) out.add(d.toObject(clazz));
    return out;
  }

  @Override public Iterator<QueryDocumentSnapshot> iterator() {
    Iterator<DocumentSnapshot> it = documents.iterator();
    return new Iterator<QueryDocumentSnapshot>() {
      @Override public boolean hasNext() {
        return it.hasNext();
      }

      @Override public QueryDocumentSnapshot next() {
        return (QueryDocumentSnapshot) it.next();
      }
    };
  }

  /**
   * Equal when the document lists are equal, ignoring query and metadata, which Firestore's equals
   * also compares.
   */
  @Override public boolean equals(Object o) {
    return o instanceof QuerySnapshot && ((QuerySnapshot) o).documents.equals(documents);
  }

  @Override public int hashCode() {
    return documents.hashCode();
  }
}
