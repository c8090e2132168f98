// Stand-in for Firebase Firestore's DocumentSnapshot (not served by the registry): one document of
// the in-memory database as it was read, with its fields and a plain mapping onto a class.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
  private final DocumentReference reference;
  private final Map<String, Object> data;

  DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
    this.reference = reference;
    this.data = data;
  }

  public String getId() {
    return reference.getId();
  }

  public DocumentReference getReference() {
    return reference;
  }

  public boolean exists() {
    return data != null;
  }

  public SnapshotMetadata getMetadata() {
    // A fixed value, where the real SDK reports whether the snapshot came from cache and has
    // pending writes.
    return SnapshotMetadata.CURRENT;
  }

  /** The fields, or null when the document does not exist. */
  @SuppressWarnings("unchecked")
  public Map<String, Object> getData() {
    return data == null ? null : (Map<String, Object>) Values.copy(data);
  }

  /** The value at a field or dotted path such as "meta.name", or null. */
  public Object get(String field) {
    if (data == null) return null;
    Object v = Values.get(data, FieldPath.fromDotted(field).segments);
    return v == Values.MISSING ? null : Values.copy(v);
  }

  public <T> T get(String field, Class<T> valueType) {
    Object v = get(field);
    // A plain cast, where the real SDK converts the value, such as mapping a map onto a class.
    return v == null ? null : valueType.cast(v);
  }

  public String getString(String field) {
    Object v = get(field);
    if (v != null && !(v instanceof String)) {
      throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
    }
    return (String) v;
  }

  public <T> T toObject(Class<T> valueType) {
    return data == null ? null : ObjectMapping.toObject(data, valueType);
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof DocumentSnapshot)) return false;
    DocumentSnapshot other = (DocumentSnapshot) o;
    return other.reference.equals(reference)
        && (data == null ? other.data == null : other.data != null && Values.equal(data, other.data));
  }

  @Override public int hashCode() {
    return reference.hashCode();
  }

  @Override public String toString() {
    return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
  }
}
