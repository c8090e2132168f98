// Stand-in for Firebase Firestore's Source (not served by the registry): where a get() reads from.
// The in-memory database is its own cache and server, so every source reads the same data.
package com.google.firebase.firestore;

public enum Source {
  DEFAULT,
  SERVER,
  CACHE
}
