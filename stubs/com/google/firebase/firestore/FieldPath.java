// Stand-in for Firebase Firestore's FieldPath (not served by the registry): a field name, or a path
// into nested maps, given segment by segment.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FieldPath {
  final List<String> segments;

  private FieldPath(List<String> segments) {
    this.segments = segments;
  }

  public static FieldPath of(String... fieldNames) {
    if (fieldNames.length == 0) throw new IllegalArgumentException("Invalid field path");
    for (String n : fieldNames) {
      if (n == null || n.isEmpty()) throw new IllegalArgumentException("Invalid field name");
    }
    return new FieldPath(Collections.unmodifiableList(Arrays.asList(fieldNames.clone())));
  }

  /** A dotted string such as "meta.name", as the String forms of the API read it. */
  static FieldPath fromDotted(String path) {
    // Unlike Firestore, which rejects dotted paths containing ~, *, /, [ or ], this accepts those
    // characters as part of a field name.
    return of(path.split("\\.", -1));
  }

  @Override public boolean equals(Object o) {
    return o instanceof FieldPath && ((FieldPath) o).segments.equals(segments);
  }

  @Override public int hashCode() {
    return segments.hashCode();
  }

  @Override public String toString() {
    return String.join(".", segments);
  }
}
